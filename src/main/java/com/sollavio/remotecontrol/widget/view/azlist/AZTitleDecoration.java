/*
 * getItemOffsets reserves titleHeight above a row and onDraw paints the header into that gap, and
 * both are gated by isFirstOfGroup so the space and the drawing agree. A row starts a group when
 * its sort letter differs from the previous row's, so the adapter's data must be grouped by letter
 * to get one header per letter. TitleDecorationCallback holds the pixel sizes and the paints.
 */
package com.sollavio.remotecontrol.widget.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavio.remotecontrol.ui.adapter.AZItemAdapter;

/**
 * Draws a letter header above the first row of each letter group of an AZItemAdapter list.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleDecorationCallback mCallback;

    public AZTitleDecoration(TitleDecorationCallback callback) {
        mCallback = callback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view with NO_POSITION, such as one being removed, gets no header space.
        if (isFirstOfGroup(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, mCallback.titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstOfGroup(parent, position)) {
                // The header spans the padded width and fills the titleHeight gap directly above
                // the child's top.
                mCallback.drawTitle(c, parent.getPaddingLeft(), child.getTop() - mCallback.titleHeight,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), letter(parent, position));
            }
        }
    }

    private static String letter(RecyclerView parent, int position) {
        // The cast holds because this is reached only after isFirstOfGroup has checked the adapter
        // type.
        return ((AZItemAdapter) parent.getAdapter()).getSortLetters(position);
    }

    private static boolean isFirstOfGroup(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZItemAdapter)) {
            return false;
        }
        // For example, the letters A, A, B start groups at positions 0 and 2.
        return position == 0 || !letter(parent, position).equals(letter(parent, position - 1));
    }

    public static class TitleDecorationCallback {
        /**
         * Package-private so the decoration can read it for offsets and header placement.
         */
        final int titleHeight;
        private final int textLeft;
        private final Paint bgPaint = new Paint();
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TitleDecorationCallback(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // These are 28 dp and 16 dp in pixels, for example 84 and 48 at density 3.
            titleHeight = Math.round(28 * density);
            textLeft = Math.round(16 * density);
            bgPaint.setColor(0xFFF5F6FA);
            textPaint.setColor(0xFF999999);
            textPaint.setTextSize(14 * density);
        }

        void drawTitle(Canvas c, int left, int top, int right, int bottom, String letter) {
            c.drawRect(left, top, right, bottom, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the text vertically: with top 0, bottom 84, ascent -40 and descent 10, the
            // baseline is (84 + 40 - 10) / 2 = 57.
            c.drawText(letter, left + textLeft, (top + bottom - fm.ascent - fm.descent) / 2f, textPaint);
        }
    }
}
