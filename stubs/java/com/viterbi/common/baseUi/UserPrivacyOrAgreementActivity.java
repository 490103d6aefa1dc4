// Stand-in for the viterbi app framework (com.viterbi.common): privacy policy / user agreement page.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends PageActivity {

    public enum Type { privacy, agreement }

    private static final String PRIVACY = "《%2$s》隐私政策\n\n"
            + "%1$s（以下简称“我们”）深知个人信息对您的重要性。本政策说明《%2$s》如何收集、使用和保护您的信息。\n\n"
            + "一、我们收集的信息\n仅在您使用相关功能时，经您授权后使用相机、麦克风、存储、位置和红外等权限，相关数据仅在您的设备本地处理。\n\n"
            + "二、信息的使用\n我们不会将您的个人信息出售或提供给第三方，除非法律法规另有规定。\n\n"
            + "三、您的权利\n您可以随时在系统设置中关闭相应权限，或在“我的”页面清除缓存数据。\n\n"
            + "四、联系我们\n如对本政策有任何疑问，请通过“意见反馈”联系%1$s。";

    private static final String AGREEMENT = "《%2$s》用户协议\n\n"
            + "欢迎使用由%1$s提供的《%2$s》。在使用本应用前，请您仔细阅读本协议。\n\n"
            + "一、服务内容\n本应用提供遥控、工具、投屏、打印与文件传输等功能，具体以应用实际提供的为准。\n\n"
            + "二、用户行为\n您应合法使用本应用，不得利用本应用从事任何违法违规活动。\n\n"
            + "三、免责声明\n因设备兼容性或网络原因导致的功能异常，%1$s将尽力修复，但不承担由此产生的间接损失。\n\n"
            + "四、协议变更\n%1$s有权根据需要修改本协议，修改后的协议将在应用内公布。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = Type.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        if (company == null) company = "";
        if (app == null) app = appName();
        String url = getIntent().getStringExtra("app_privacy");
        View content;
        if (privacy && !TextUtils.isEmpty(url) && url.startsWith("http")) {
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
            content = webView;
        } else {
            TextView text = new TextView(this);
            text.setPadding(dp(16), dp(16), dp(16), dp(16));
            text.setTextColor(0xFF333333);
            text.setLineSpacing(0, 1.3f);
            text.setText(String.format(privacy ? PRIVACY : AGREEMENT, company, app));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(text);
            content = scroll;
        }
        setPage(privacy ? "隐私政策" : "用户协议", content);
    }
}
