// Stand-in for the viterbi app framework (com.viterbi.common): PopupWindow base anchored on an activity.
package com.viterbi.common.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopup extends PopupWindow {
    protected final Activity activity;

    public interface ResultCallback {
        void onResult(Object result);
    }

    public BasePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
