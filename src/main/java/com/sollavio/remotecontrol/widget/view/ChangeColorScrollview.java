/*
 * A ScrollView that passes each change of its scroll position to at most one listener, together
 * with itself and the new and old offsets, so a caller can react while the user scrolls.
 * setScrollViewListener sets the listener, replaces it, or clears it with null.
 */
package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 *ScrollView监听Y轴滑动接口
 */

public class ChangeColorScrollview extends ScrollView {

    private OnScrollChangedListener scrollViewListener = null;

    public ChangeColorScrollview(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass handles the scroll first, and the listener is called only when one is
        // set.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface OnScrollChangedListener {
        void onScrolled(ChangeColorScrollview scrollView, int x, int y, int oldX, int oldY);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
