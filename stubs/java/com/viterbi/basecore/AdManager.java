// Stand-in for the viterbi ad/core service (com.viterbi.basecore): ad entry points that show no ads and report completion.
package com.viterbi.basecore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public interface AdCallback {
        void onAdFinished();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void showInterstitialAd(Activity activity, AdCallback callback) {
        if (callback != null) {
            callback.onAdFinished();
        }
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
    }

    public void showPageAd(Activity activity, AdPosition position) {
    }
}
