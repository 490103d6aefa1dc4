// Stand-in for the viterbi app framework (com.viterbi.common): application singleton and context.
package com.viterbi.common.base;

import android.app.Application;
import android.content.Context;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static VTBApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public void onPrivacyAgreed() {
    }

    public void onPrivacyRefused() {
    }
}
