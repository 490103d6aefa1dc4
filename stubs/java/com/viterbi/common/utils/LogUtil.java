// Stand-in for the viterbi app framework (com.viterbi.common): logging to android.util.Log.
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "VTB";

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
