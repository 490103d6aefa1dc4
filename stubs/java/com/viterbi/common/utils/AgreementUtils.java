// Stand-in for the viterbi app framework (com.viterbi.common): persisted privacy-consent flag.
package com.viterbi.common.utils;

import android.content.Context;

public class AgreementUtils {
    private static final String PREFS = "vtb_agreement";
    private static final String KEY = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
