/*
 * A bitmap sticker placed inside a container rectangle and transformed by a single Matrix, while
 * imageRect and borderRect keep its unrotated bounds and rotation holds the summed angle in
 * degrees. initRects sizes and centers the image at construction; moveBy and scaleBy change the
 * matrix and both rects together, but only when the resulting image bounds still fit in the
 * container. rotateBy turns the matrix about the image center and moves the handle rects. draw
 * paints the bitmap through the matrix and, when handles are visible, a rotated border plus the
 * delete and scale icons, whose rects drawHandles places again on every draw and the hit tests
 * then read.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.sollavio.remotecontrol.utils.BitmapUtil;
import com.sollavio.remotecontrol.utils.MatrixUtil;
import com.sollavio.remotecontrol.utils.RectUtil;

public class StickerItem implements EditableSticker {
    private final Point touchPoint = new Point();
    /**
     * The clip rectangle passed in, held by reference; moves and scales that would take the image
     * outside it are ignored.
     */
    private final RectF containerRect;
    private Bitmap image;
    private Matrix matrix;
    /**
     * Image width right after initRects, the baseline for the minimum-size check in scaleBy.
     */
    private float initialWidth;
    private int color = Color.WHITE;
    private boolean handlesVisible = true;
    /**
     * Sum of every angle applied by rotateBy, in degrees; used to rotate the border, the handle
     * rects and touch tests.
     */
    private float rotation;
    /**
     * Scratch rect that moveBy and scaleBy use to try a change before applying it.
     */
    private RectF tempBounds;

    private final StickerHandles handles;

    private final Paint imagePaint;
    private RectF imageRect; // Image bounds
    private Rect deleteHandleSrc, scaleHandleSrc, rotateHandleSrc; // Handle bitmap source bounds
    private RectF borderRect,
    deleteHandleRect, scaleHandleRect,
            rotateHandleRect; // Handles bounds
    private final Paint handlePaint;

    public StickerItem(Context context, Bitmap image, RectF clipRect) {
        handles = new StickerHandles(context);
        this.image = image;
        containerRect = clipRect;
        imagePaint = new Paint();
        // A copy of the shared border paint, so setHandleActive can change this sticker's alpha
        // and later restore it from the original.
        handlePaint = new Paint(handles.getBorderPaint());
        initRects();
    }

    @Override
    public boolean onLongPressed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean isHandlesVisible() {
        return handlesVisible;
    }

    private void drawHandles(Canvas canvas) {
        canvas.save();
        // Only the border is rotated through the canvas; save and restore keep that rotation off
        // the handle bitmaps, whose rects are rotated by hand below.
        canvas.rotate(rotation, borderRect.centerX(), borderRect.centerY());
        canvas.drawRect(borderRect, handlePaint);
        canvas.restore();

        // Half the handle width, so each handle's center sits on a border corner; a 60 px icon
        // gives a shift of 30.
        int shift = (int) deleteHandleRect.width() >> 1;
        deleteHandleRect.offsetTo(borderRect.left - shift, borderRect.top - shift);
        scaleHandleRect.offsetTo(borderRect.right - shift, borderRect.bottom - shift);
        rotateHandleRect.offsetTo(borderRect.right - shift, borderRect.top - shift);

        // Each rect has just been moved back to its unrotated corner and is then passed to
        // RectUtil.rotateRect with the border center and the total rotation.
        RectUtil.rotateRect(deleteHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtil.rotateRect(scaleHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);
        RectUtil.rotateRect(rotateHandleRect, borderRect.centerX(), borderRect.centerY(), rotation);

        canvas.drawBitmap(handles.getDeleteBitmap(), deleteHandleSrc, deleteHandleRect, null);
        canvas.drawBitmap(handles.getScaleBitmap(), scaleHandleSrc, scaleHandleRect, null);
    }

    private void initRects() {
        // Width is capped at half the container width; a 400x200 image in a 600 px wide container
        // gives min(400, 300) = 300 and, by integer math, height 300 * 200 / 400 = 150, centered
        // in the container.
        int imageWidth = Math.min(image.getWidth(), (int) containerRect.width() >> 1);
        int imageHeight = imageWidth * image.getHeight() / image.getWidth();
        float imageLeft = containerRect.centerX() - (imageWidth >> 1);
        float imageTop = containerRect.centerY() - (imageHeight >> 1);

        imageRect =
                new RectF(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);
        tempBounds = new RectF(imageRect);
        matrix = new Matrix();
        // Translating and then scaling about the top-left corner keeps the bitmap's origin at
        // imageRect.left and top while shrinking it to imageWidth by imageHeight.
        matrix.postTranslate(imageRect.left, imageRect.top);
        float scaleVal = (float) imageWidth / image.getWidth();
        float scaleValH = (float) imageHeight / image.getHeight();
        matrix.postScale(scaleVal, scaleValH, imageRect.left, imageRect.top);

        initialWidth = imageRect.width();

        borderRect = new RectF(imageRect);

        padBorder();

        deleteHandleSrc =
                new Rect(
                        0,
                        0,
                        handles.getDeleteBitmap().getWidth(),
                        handles.getDeleteBitmap().getHeight());
        scaleHandleSrc =
                new Rect(
                        0,
                        0,
                        handles.getScaleBitmap().getWidth(),
                        handles.getScaleBitmap().getHeight());
        rotateHandleSrc =
                new Rect(
                        0,
                        0,
                        handles.getRotateBitmap().getWidth(),
                        handles.getRotateBitmap().getHeight());

        // All three handle rects are square and sized from the delete icon's width; an odd width w
        // gives side << 1 = w - 1.
        int side = handles.getDeleteBitmap().getWidth() >> 1;
        deleteHandleRect = new RectF(0, 0, side << 1, side << 1);
        scaleHandleRect = new RectF(0, 0, side << 1, side << 1);
        rotateHandleRect = new RectF(0, 0, side << 1, side << 1);
    }

    /**
     * Grows borderRect by 25 px on each side, so callers set it to imageRect first or the padding
     * stacks.
     */
    private void padBorder() {
        borderRect.left -= 25;
        borderRect.right += 25;
        borderRect.top -= 25;
        borderRect.bottom += 25;
    }

    @Override
    public boolean isTouchInside(MotionEvent event) {
        touchPoint.set((int) event.getX(), (int) event.getY());
        // The touch is turned back by -rotation about the border center so the axis-aligned
        // borderRect can test a rotated sticker; coordinates are truncated to whole pixels.
        RectUtil.rotatePoint(touchPoint, borderRect.centerX(), borderRect.centerY(), -rotation);
        return borderRect.contains(touchPoint.x, touchPoint.y);
    }

    @Override
    public boolean isDeleteTouched(MotionEvent event) {
        // Tests the rect left by the last drawHandles, in view coordinates.
        return (deleteHandleRect.contains(event.getX(), event.getY()));
    }

    @Override
    public boolean isScaleTouched(MotionEvent event) {
        return scaleHandleRect.contains(event.getX(), event.getY());
    }

    @Override
    public void moveBy(float x, float y) {
        tempBounds.set(imageRect);
        tempBounds.offset(x, y);
        // Only the image bounds must fit, so the padded border and handles may extend past the
        // container.
        if (containerRect.contains(tempBounds)) {
            matrix.postTranslate(x, y);
            imageRect.offset(x, y);
            borderRect.offset(x, y);

            Log.i(
                    "Sticker",
                    "Move: \nX = "
                            + MatrixUtil.getMatrixX(matrix)
                            + "\nY = "
                            + MatrixUtil.getMatrixY(matrix));
        }
    }

    @Override
    public void scaleBy(float x, float y) {
        float value;

        float centerX = imageRect.centerX();
        float centerY = imageRect.centerY();

        // Ratio of the distances from the image center to the scale handle before and after the
        // drag; a handle 100 px right of center dragged by (20, 0) gives 120 / 100 = 1.2.
        float oldDistance =
                (float)
                        Math.sqrt(
                                (scaleHandleRect.centerX() - centerX)
                                        * (scaleHandleRect.centerX() - centerX)
                                        + (scaleHandleRect.centerY() - centerY)
                                                * (scaleHandleRect.centerY() - centerY));
        float newDistance =
                (float)
                        Math.sqrt(
                                (scaleHandleRect.centerX() + x - centerX)
                                        * (scaleHandleRect.centerX() + x - centerX)
                                        + (scaleHandleRect.centerY() + y - centerY)
                                                * (scaleHandleRect.centerY() + y - centerY));

        value = newDistance / oldDistance;

        // Refuses to shrink below 15% of the initial width: with initialWidth 300 and a current
        // width of 60, a value of 0.7 gives 42 / 300 = 0.14, so nothing changes.
        if (imageRect.width() * value / initialWidth < 0.15f) return;

        tempBounds.set(imageRect);
        RectUtil.scaleRect(tempBounds, value);

        if (containerRect.contains(tempBounds)) {
            // Matrix, imageRect and borderRect are updated together, and only after the trial
            // bounds fit; the matrix pivots on the image center.
            matrix.postScale(value, value, imageRect.centerX(), imageRect.centerY());
            RectUtil.scaleRect(imageRect, value);
            borderRect.set(imageRect);
            padBorder();
            // These positions hold until the next draw, when drawHandles recomputes them from
            // borderRect.
            deleteHandleRect.offsetTo(borderRect.left - 30, borderRect.top - 30);
            scaleHandleRect.offsetTo(borderRect.right - 30, borderRect.bottom - 30);
            rotateHandleRect.offsetTo(borderRect.right - 30, borderRect.top - 30);
        }
    }

    @Override
    public void rotateBy(float x, float y) {
        float deg1, deg0;
        float x0 = imageRect.centerX();
        float y0 = imageRect.centerY();
        float x1 = rotateHandleRect.centerX();
        float y1 = rotateHandleRect.centerY();
        float dx0 = x1 - x0;
        float dy0 = y1 - y0;
        float dx1 = x - x0;
        float dy1 = y - y0;
        // Cosine of the angle between the center-to-handle and center-to-touch vectors; rounding
        // can push it just past ±1, and such moves are skipped so acos gets a valid input.
        float cosAngle = ((dx0 * dx1 + dy0 * dy1)
                / ((float) Math.sqrt(dx0 * dx0 + dy0 * dy0) * (float) Math.sqrt(dx1 * dx1 + dy1
                * dy1)));
        if (cosAngle > 1.0 || cosAngle < -1.0) {
            return;
        }
        deg0 = (float) Math.toDegrees(Math.acos(cosAngle));

        // The sign of the 2D cross product picks the turn direction; a handle at (1, 0) from
        // center and a touch at (0, 1) give 1 * 1 - 0 * 0 = 1, so +90 degrees, clockwise on screen
        // because y grows downward.
        int dir = dx0 * dy1 - dx1 * dy0 > 0 ? 1 : -1;
        deg1 = dir * deg0;

        rotation += deg1;

        matrix.postRotate(deg1, imageRect.centerX(), imageRect.centerY());

        RectUtil.rotateRect(deleteHandleRect, imageRect.centerX(), imageRect.centerY(), rotation);
        RectUtil.rotateRect(scaleHandleRect, imageRect.centerX(), imageRect.centerY(), rotation);
        RectUtil.rotateRect(rotateHandleRect, imageRect.centerX(), imageRect.centerY(), rotation);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        // Replaces the sticker bitmap with the result of BitmapUtil.makeTintBitmap for this color.
        image = BitmapUtil.makeTintBitmap(image, color);
    }

    @Override
    public void setHandlesVisible(boolean visible) {
        handlesVisible = visible;
    }

    @Override
    public void setHandleActive(boolean active) {
        if (active) {
            handlePaint.setAlpha(255);
        } else {
            // Copies every setting back from the shared paint, including its alpha of 100.
            handlePaint.set(handles.getBorderPaint());
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawBitmap(image, matrix, imagePaint);
        // Handles are drawn after the image so they sit on top of it.
        if (handlesVisible) drawHandles(canvas);
    }
}
