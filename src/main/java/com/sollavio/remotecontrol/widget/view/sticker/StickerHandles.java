/*
 * Loads the four handle icons from drawable resources once per instance and builds the stroke
 * paint for a sticker's selection border, then exposes them through getters. StickerItem creates
 * one per sticker, copies the border paint for its own use and restores from it when a handle is
 * deactivated.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.utils.BitmapUtil;

public class StickerHandles {
    private Bitmap deleteBitmap;
    private Bitmap scaleBitmap;
    private Bitmap rotateBitmap;
    private Bitmap frontBitmap;
    private Paint borderPaint;

    public StickerHandles(Context context) {
        initPaint();
        loadBitmaps(context);
    }

    private void loadBitmaps(Context context) {
        deleteBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_delete);
        scaleBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_scale);
        rotateBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_rotate);
        frontBitmap = BitmapUtil.drawable2Bitmap(context, R.mipmap.ic_handle_front);
    }

    private void initPaint() {
        borderPaint = new Paint();
        borderPaint.setColor(0xff6194e3);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);
        // Called after setColor, so it replaces the color's full alpha and leaves the border drawn
        // partly transparent.
        borderPaint.setAlpha(100);
    }

    public Bitmap getFrontBitmap() {
        return frontBitmap;
    }

    public Bitmap getDeleteBitmap() {
        return deleteBitmap;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public Bitmap getRotateBitmap() {
        return rotateBitmap;
    }

    public Bitmap getScaleBitmap() {
        return scaleBitmap;
    }
}
