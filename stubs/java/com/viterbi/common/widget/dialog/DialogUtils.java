// Stand-in for the viterbi app framework (com.viterbi.common): two-button confirmation dialog.
package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    public static void showConfirmDialog(Context context, String title, String message, DialogListener.ConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton("取消", (d, w) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (listener != null) listener.cancel();
                })
                .show();
    }
}
