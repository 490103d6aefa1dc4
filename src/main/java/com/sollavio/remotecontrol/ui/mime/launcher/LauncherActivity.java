/*
 * Launch screen that waits through a short countdown, then requires the user agreement before
 * moving on. onCreate binds the layout, creates LauncherPresenterImpl and starts a three-tick
 * timer whose completion calls permissionsCheck. A user who has already agreed goes straight to
 * presenter.checkAppState; otherwise a dialog asks first. toMain, the LauncherView callback,
 * initializes the ad SDK, then shows the splash ad, and when the splash finishes it opens
 * MainActivity and closes this screen.
 */
package com.sollavio.remotecontrol.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.sollavio.remotecontrol.common.App;
import com.sollavio.remotecontrol.databinding.ActivityLauncherBinding;
import com.sollavio.remotecontrol.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    /** The countdown's subscription, disposed when the screen is destroyed. */
    private Disposable countdown;

    /**
     * Runs once, when the countdown completes on the main thread.
     */
    private void permissionsCheck() {
        if (!AgreementUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.checkAppState();
        }
    }


    //// 动态权限弹框
    private void showPermissionsDialog() {
        // Agreeing notifies the application, continues with checkAppState and saves the agreement
        // so later launches skip the dialog. Refusing only notifies the application, and startup
        // does not continue from here.
        PermissionsDialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onPrivacyClick() {
                // The privacy page also receives the channel and the privacy URL from App; the
                // agreement page below gets only the type and the display names.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "悟空助手");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "悟空助手");
                startActivity(intent);
            }

            @Override
            public void onRefuse() {
                VTBApplication.getInstance().onPrivacyRefused();
            }

            @Override
            public void onAgree() {
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.checkAppState();
                AgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });
        dialog.show();
    }

    //开屏广告配置
    private void start() {
        // The splash callback is the only route here to MainActivity, and finish() removes the
        // launcher so Back does not return to it.
        AdManager.getInstance().showSplash(this, binding.container, new AdManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

        // While the splash ad is showing, the masker consumes every touch by returning true;
        // otherwise the listener leaves the event unhandled.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return AdManager.getInstance().isSplashShowing() ? true : false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    /**
     * Delegates to the base class's loading dialog.
     */
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ////绑定视图
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before the countdown completes, because permissionsCheck may
        // call it.
        createPresenter(new LauncherPresenterImpl(this));


        // interval(0, 1 s) emits ticks 0, 1, 2, ... starting immediately. map turns tick t into 2
        // - t, giving 2, 1 and 0. take(3) completes after the third value, about two seconds in,
        // and onComplete then runs permissionsCheck on the main thread.
        Observable.
                interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // map返回的是所处理的类型，这里需要与下面的Observer绑定的一致
                .map(new Function<Long, Integer>() {
                    @Override

                    public Integer apply(@NonNull Long tick) throws Exception {

                        // 实现自定义计时：从0-2每次递增1，然后转换为 从2-0 每次递减1
                        return (int) (3 - 1 - tick);
                    }
                })
                // 只取3次
                .take(3)
                // 要跟map返回的类型一致
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroy can cancel a countdown that has not finished, which
                        // stops permissionsCheck from running on a destroyed screen.
                        countdown = d;
                    }

                    // The remaining seconds are not displayed; only completion drives the flow.
                    @Override
                    public void onNext(@NonNull Integer secondsLeft) {


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdown.dispose();
    }

    @Override
    public void toMain() {
        // The ad SDK is initialized with the app channel, and start() runs only from its
        // completion callback, so the splash never shows before initialization.
        AdManager.getInstance().init(this, App.channel, new AdManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }
}
