/*
 * An image view that stretches a bitmap to fill exactly its own bounds. setImageBitmap only stores
 * the bitmap and raises a pending flag. The next onLayout builds a scaled copy, hands it to the
 * superclass and clears the flag, so later layouts keep that copy.
 */
package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FullScreenImageView extends AppCompatImageView {
    public static final String TAG = FullScreenImageView.class.getSimpleName();

    private Bitmap mBitmap;
    private boolean mLock;

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (mBitmap != null && mLock) {
            mLock = false;
            float viewWidth = getWidth();
            float viewHeight = getHeight();

            int photoWidth = mBitmap.getWidth();
            int photoHeight = mBitmap.getHeight();

            // Width and height are scaled independently, so the aspect ratio is not kept: a 540 by
            // 540 bitmap in a 1080 by 1920 view gets factors 2 and about 3.56.
            float scaleX = viewWidth / photoWidth;
            float scaleY = viewHeight / photoHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);

            super.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
                    mBitmap.getHeight(), matrix, true));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mLock = true;

        mBitmap = bm;
    }
}
