// Stand-in for the viterbi app framework (com.viterbi.common): first-launch privacy consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        setCancelable(false);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        TextView title = new TextView(activity);
        title.setText("用户协议和隐私政策");
        title.setTextSize(18);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        String app = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + app + "！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读");
        appendLink(text, "《用户协议》", callback::onAgreementClick);
        text.append("和");
        appendLink(text, "《隐私政策》", callback::onPrivacyClick);
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(0xFF666666);
        message.setLineSpacing(0, 1.3f);
        message.setPadding(0, pad / 2, 0, pad);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(message);

        LinearLayout buttons = new LinearLayout(activity);
        Button refuse = new Button(activity);
        refuse.setText("不同意并退出");
        refuse.setOnClickListener(v -> {
            dismiss();
            callback.onRefuse();
            activity.finish();
        });
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            callback.onAgree();
        });
        buttons.addView(refuse, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static void appendLink(SpannableStringBuilder text, String label, Runnable action) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF0077FF);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
