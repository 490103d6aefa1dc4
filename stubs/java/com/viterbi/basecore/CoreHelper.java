// Stand-in for the viterbi ad/core service (com.viterbi.basecore): per-screen ad hooks; this build shows no ads.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreHelper {
    private static final CoreHelper INSTANCE = new CoreHelper();

    public static CoreHelper getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
    }
}
