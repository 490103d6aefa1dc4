/*
 * Shows a weather page in a WebView, with the toolbar's back button stepping back through page
 * history before it closes the activity. bindEvent sets up the back button and a client that keeps
 * web links inside the view; initView sets up the WebView and loads the page.
 */
package com.sollavio.remotecontrol.ui.mime.tool;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.sollavio.remotecontrol.databinding.ActivityWeatherBinding;

public class WeatherActivity extends WrapperBaseActivity<ActivityWeatherBinding, BasePresenter> {
    @Override
    public void bindEvent() {
        getImageViewLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back through history first means a tap only closes the screen from the
                // first page.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Links that are not http or https go to the default handling, which does not take
                // over the load.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                // Loading the URL here and returning true keeps web navigation in this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initView() {
        initToolBar("天气预报");
        getToolBar().setBackground(null);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setDisplayZoomControls(false);//是否显示缩放控件，默认为true。
        webSettings.setAllowFileAccess(false);//是否允许访问文件，默认允许访问。
        webSettings.setDomStorageEnabled(true);//设置是否启用了DOM storage API。默认false
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        // Fixes text scaling at 100 percent, and the two font sizes below set the smallest and
        // default sizes for the page.
        webSettings.setTextZoom(100);
        webSettings.setMinimumFontSize(8);
        webSettings.setDefaultFontSize(16);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setNeedInitialFocus(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkLoads(false);
        // Loaded only after every setting above, so the first page already uses them.
        binding.webview.loadUrl("https://widget-page.qweather.net/h5/index.html?md=04&bg=3&lc=auto&key=YOUR_QWEATHER_KEY&v=_1661331982107");
    }

    /**
     * Unused here because the back button has its own listener.
     */
    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_weather);
    }
}
