/*
 * Renders views and drawable resources into ARGB_8888 bitmaps and makes recoloured copies of
 * bitmaps. Each method works on its own and allocates a new bitmap, except when a drawable already
 * holds one.
 */
package com.sollavio.remotecontrol.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class BitmapUtil {

    public static Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Drawables without an intrinsic size (colours, shapes) are rendered 60px square.
     */
    public static Bitmap drawable2Bitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A BitmapDrawable's own bitmap is handed back directly rather than redrawn into a new
        // one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A ColorDrawable reports -1 for its intrinsic size, so a colour resource becomes a 60×60
        // bitmap, while a 48×24 vector stays 48×24.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 60;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 60;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a copy of src whose opaque pixels take the colour, keeping their alpha.
     */
    public static Bitmap makeTintBitmap(Bitmap src, int color) {
        // The result has the same size as src, and src itself is not drawn into; drawing at (0, 0)
        // without scaling fills the result exactly.
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(bitmap).drawBitmap(src, 0, 0, paint);
        return bitmap;
    }
}
