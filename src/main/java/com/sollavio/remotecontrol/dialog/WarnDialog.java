/*
 * Shows a title-less notice dialog built from dialog_warn, and its tv_ok view closes it. The
 * Builder stores the text. After create, the Builder also pushes later setContent calls into the
 * dialog it made.
 */
package com.sollavio.remotecontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cni.wukongvtbtyu.jinyityfl.R;

/**
 * Notice dialog with one close button. Its text may be replaced while it exists (spans are kept).
 */
public class WarnDialog extends Dialog {
    private final TextView tvContent;

    public WarnDialog(Context context) {
        super(context);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warn);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        /**
         * Stays null until create() runs. Each create replaces it, so later setContent calls reach
         * only the newest dialog.
         */
        private WarnDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /** Also updates the dialog already made by create(). */
        public Builder setContent(CharSequence content) {
            this.content = content;
            if (dialog != null) {
                dialog.setContent(content);
            }
            return this;
        }

        public WarnDialog create() {
            // Builds a new dialog on every call and applies the stored text, which is null if
            // setContent was never called.
            dialog = new WarnDialog(context);
            dialog.setContent(content);
            return dialog;
        }
    }
}
