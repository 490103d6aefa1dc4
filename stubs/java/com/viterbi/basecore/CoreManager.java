// Stand-in for the viterbi ad/core service (com.viterbi.basecore): personalised-ads (gxh) switch and network listeners.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;

import com.viterbi.common.base.NetworkListener;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private static final String PREFS = "vtb_core";
    private static final String KEY_GXH = "gxh_checked";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void addListener(NetworkListener listener) {
    }

    public void reportPageEntered(Activity activity, String page) {
    }

    public boolean isGxhChecked(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GXH, true);
    }

    public void setGxhChecked(Activity activity, boolean checked) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_GXH, checked).apply();
    }
}
