// Stand-in for the viterbi app framework (com.viterbi.common): dialog button callbacks.
package com.viterbi.common.widget.dialog;

public interface DialogListener {

    interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
