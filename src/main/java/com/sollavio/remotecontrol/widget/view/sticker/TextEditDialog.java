/*
 * Full-screen, bottom-anchored dialog for editing a string. The constructor that takes the text
 * sets up the window, inflates the layout, fills and focuses the EditText with the soft keyboard
 * requested, and calls show() itself. Each edit is copied into a preview TextView. Tapping the
 * commit view sends the current text to the OnTextConfirmListener and dismisses; the dialog is
 * already showing when the constructor returns, so the listener is set afterwards, and with none
 * set a tap leaves the dialog open.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cni.wukongvtbtyu.jinyityfl.R;

public class TextEditDialog extends Dialog {
    private String initialText;
    private EditText editText;

    @SuppressLint("PrivateResource")
    public TextEditDialog(Context context, String initialText) {
        // Delegates to the theme constructor, then stores the text; setupWindow must run after
        // this because initViews reads initialText.
        this(context, R.style.Base_Theme_AppCompat_Dialog);
        this.initialText = initialText;

        setupWindow();
    }

    public TextEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setupWindow() {
        Window window = this.getWindow();
        // requestFeature has to come before setContentView, which initViews calls next.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        initViews();

        show();
    }

    private void initViews() {
        setContentView(R.layout.dialog_edit_text);

        final TextView tvShower = this.findViewById(R.id.tvText);
        editText = this.findViewById(R.id.etText);
        TextView tvCommit = this.findViewById(R.id.tvCommit);

        focusEditText(editText);

        // Registered before setText below, so afterTextChanged also fills the preview with the
        // initial text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvShower.setText(s.toString());
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onTextConfirmed(editText.getText().toString());
                    dismiss();
                }
            }
        });

        editText.setText(initialText);
        // Puts the cursor after the last character.
        editText.setSelection(initialText.length());
    }

    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the soft keyboard when it gains focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface OnTextConfirmListener {
        void onTextConfirmed(String text);
    }

    private OnTextConfirmListener confirmListener;

    public void setOnTextConfirmListener(OnTextConfirmListener listener) {
        this.confirmListener = listener;
    }
}
