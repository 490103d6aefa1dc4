/*
 * Custom view that draws an image through a matrix, clipped to an optional rectangle, paints
 * sticker layers on top, and passes touches to a StickerController. Methods such as loadImage,
 * addImage and setImageBitmap forward to the controller with the view's current width and height,
 * which are zero until the view has been laid out. The controller reports back through the
 * EditorCallback methods, and each of these stores its argument and invalidates so onDraw picks up
 * the change. Touch handling is split: dispatchTouchEvent asks the controller first and records
 * the answer, and onTouchEvent uses that answer to decide whether to consume the event.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public class ImageEditorView extends View implements EditorCallback {
    private Bitmap sourceBitmap;
    private Bitmap alteredBitmap;
    private RectF clipRect;
    /**
     * Result of the controller's dispatchTouch for the current event, set in dispatchTouchEvent
     * before the super dispatch, which normally calls onTouchEvent where it is read.
     */
    private boolean touchHandled;
    private boolean showOriginal;
    private Matrix matrix;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clipBorderPaint = new Paint();
    private final PathEffect dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
    private List<StickerLayer> sticks;
    private boolean touchEnabled = true;
    /**
     * Off by default; the dashed border is drawn only when this and touchEnabled are both true.
     */
    private boolean clipBorderEnabled = false;
    /**
     * A field initializer runs after the View super constructor, so getContext() already returns
     * the context here.
     */
    private final StickerController controller = new StickerController(this.getContext(), this);

    public ImageEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initClipBorderPaint();
    }

    private void initClipBorderPaint() {
        clipBorderPaint.setColor(0xffec6841);
        clipBorderPaint.setStyle(Paint.Style.STROKE);
        clipBorderPaint.setStrokeWidth(5);
        clipBorderPaint.setAntiAlias(true);
    }

    private void drawStickers(Canvas canvas) {
        if (sticks != null) {
            for (StickerLayer sticker : sticks) sticker.draw(canvas);
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap, Matrix matrix) {
        // The first bitmap shown becomes the source, and every later one replaces only the altered
        // copy, so the source keeps the first image unless setImageBitmap overwrites it.
        if (sourceBitmap == null) {
            this.sourceBitmap = bitmap;
        } else {
            this.alteredBitmap = bitmap;
        }
        this.matrix = matrix;
        invalidate();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void setSticks(List<StickerLayer> stickers) {
        this.sticks = stickers;
        invalidate();
    }

    public void resetEdits() {
        controller.reset();
    }

    public void loadImage(Bitmap bitmap) {
        controller.loadImage(bitmap, getWidth(), getHeight());
    }

    public void addImage(Bitmap bitmap) {
        controller.addImage(bitmap, getWidth(), getHeight());
    }

    public void clearSelection() {
        controller.clearSelection();
    }

    @Override
    public void setClipRect(RectF rect) {
        this.clipRect = rect;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // The controller sees every event, whatever touchEnabled is; only the request to the
        // parent depends on that flag.
        touchHandled = controller.dispatchTouch(event);
        if (touchEnabled && touchHandled) {
            // Stops a parent such as a scrolling container from intercepting the rest of the
            // gesture while the controller handles it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    public Bitmap getAlteredImageBitmap() {
        // Falls back to the source when no altered bitmap has been shown; both may be null before
        // any image arrives.
        return alteredBitmap != null ? alteredBitmap : sourceBitmap;
    }

    public RectF getClipRect() {
        return clipRect;
    }

    public List<StickerLayer> getSticks() {
        return sticks;
    }

    public void applyEdits() {
        controller.applyEdits();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipRect != null) {
            // The clip goes on first, so the border, the bitmap and the stickers are all limited
            // to this rectangle.
            canvas.clipRect(clipRect);

            if (touchEnabled && clipBorderEnabled) {
                clipBorderPaint.setPathEffect(dashEffect);
                canvas.drawRoundRect(clipRect, 0, 0, clipBorderPaint);
            }
        }

        if (showOriginal) {
            if (sourceBitmap != null && matrix != null) {
                canvas.drawBitmap(sourceBitmap, matrix, bitmapPaint);
            }
        } else {
            Bitmap altered = getAlteredImageBitmap();
            if (altered != null && matrix != null) {
                canvas.drawBitmap(altered, matrix, bitmapPaint);
            }
            // Stickers are drawn after the bitmap so they appear on top of it.
            drawStickers(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (touchEnabled) {
            controller.onTouch(event);
        }
        if (touchHandled) { // Consume the event while the controller handles the touch
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setClipBorderEnable(boolean enable) {
        clipBorderEnabled = enable;
    }

    public void setColor(int color) {
        controller.setColor(color);
        invalidate();
    }

    /**
     * Sets the source directly, bypassing the first-bitmap rule in showBitmap, and lets the
     * controller lay the bitmap out for the current view size.
     */
    public void setImageBitmap(@NonNull Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        controller.setImageBitmap(bitmap, getWidth(), getHeight());
    }
}
