// Stand-in for the viterbi app framework (com.viterbi.common): short toast on the application context.
package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {

    public static void show(String msg) {
        if (VTBApplication.getContext() != null) {
            Toast.makeText(VTBApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
