/*
 * The padded height is split into 27 equal slots. onDraw paints each letter centred in its slot,
 * and onTouchEvent maps the finger's y to a slot, records it in mChoose for highlighting and
 * notifies the listener.
 */
package com.sollavio.remotecontrol.widget.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z and "#" index. Touching or dragging over it reports the letter under the finger.
 */
public class AZWaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;
    /**
     * -1 means no letter is highlighted.
     */
    private int mChoose = -1;

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? 0xFFDE4B4B : 0xFF666666);
            float centerY = getPaddingTop() + h * i + h / 2;
            // Subtracting half of ascent + descent puts the middle of the glyph on centerY.
            canvas.drawText(LETTERS[i], getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // For example, a 540 px bar without padding has 20 px slots, so y = 45 gives index 2,
            // "C"; touches above or below the bar are clamped to A or #.
            int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // The listener fires only when the slot changes, not on every move within one slot.
            if (index != mChoose) {
                mChoose = index;
                if (mListener != null) {
                    mListener.onLetterChanged(LETTERS[index]);
                }
                invalidate();
            }
        } else {
            // Up, cancel and any other action clear the highlight without notifying the listener.
            mChoose = -1;
            invalidate();
        }
        // Consuming ACTION_DOWN is what makes the view receive the moves that follow.
        return true;
    }
}
