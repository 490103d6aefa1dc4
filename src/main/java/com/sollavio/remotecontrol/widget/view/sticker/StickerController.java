/*
 * loadImage or setImageBitmap fits the bitmap and sets matrix and clipRect, addImage creates
 * stickers, and applyEdits draws them into the bitmap. Touches reach dispatchTouch first, which
 * decides on ACTION_DOWN whether the gesture belongs to a sticker and what it does; onTouch then
 * applies each ACTION_MOVE to the selected sticker. Every change is pushed to the view through
 * EditorCallback.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fits the image into the view, keeps the stickers and turns touches into sticker moves, scales
 * and deletions. The clip rect is one instance shared with every StickerItem as its container.
 */
class StickerController {
    private final Context context;
    private final EditorCallback callback;
    /**
     * List order is drawing order: the last sticker is drawn on top and is hit-tested first.
     */
    private final List<StickerLayer> stickers = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private final RectF clipRect = new RectF();
    private Bitmap sourceBitmap;
    /**
     * sourceBitmap is the loaded image, while currentBitmap also holds edits applied by
     * applyEdits; reset goes back to sourceBitmap.
     */
    private Bitmap currentBitmap;
    private EditableSticker selected;
    private TouchAction action = TouchAction.NONE;
    /**
     * Records whether the current gesture was claimed on ACTION_DOWN; later events return this
     * value.
     */
    private boolean gestureOwned;
    private float lastX, lastY;

    StickerController(Context context, EditorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    void reset() {
        stickers.clear();
        selected = null;
        action = TouchAction.NONE;
        if (sourceBitmap != null) {
            // The matrix was computed for sourceBitmap, so it still fits.
            currentBitmap = sourceBitmap;
            callback.showBitmap(sourceBitmap, matrix);
        }
        callback.setSticks(stickers);
    }

    void loadImage(Bitmap bitmap, int viewW, int viewH) {
        stickers.clear();
        selected = null;
        setImageBitmap(bitmap, viewW, viewH);
        callback.setSticks(stickers);
    }

    void setImageBitmap(Bitmap bitmap, int viewW, int viewH) {
        sourceBitmap = bitmap;
        currentBitmap = bitmap;
        // This is a fit-centre: a 2000×1000 bitmap in a 1000×800 view gets scale 0.5, size
        // 1000×500 and offset (0, 150), so clipRect becomes (0, 150, 1000, 650).
        float scale = Math.min((float) viewW / bitmap.getWidth(), (float) viewH / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewW - bitmap.getWidth() * scale) / 2f, (viewH - bitmap.getHeight() * scale) / 2f);
        clipRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(clipRect);
        callback.showBitmap(bitmap, matrix);
        callback.setClipRect(clipRect);
    }

    /**
     * Without a loaded image the whole view is the container.
     */
    void addImage(Bitmap bitmap, int viewW, int viewH) {
        // Once an image or an earlier sticker has set clipRect, it is kept, so new stickers share
        // that container.
        if (clipRect.isEmpty()) {
            clipRect.set(0, 0, viewW, viewH);
            callback.setClipRect(clipRect);
        }
        StickerItem item = new StickerItem(context, bitmap, clipRect);
        stickers.add(item);
        select(item);
        callback.setSticks(stickers);
    }

    void clearSelection() {
        select(null);
        callback.refresh();
    }

    private void select(EditableSticker sticker) {
        for (StickerLayer layer : stickers) ((EditableSticker) layer).setHandlesVisible(false);
        if (sticker != null) sticker.setHandlesVisible(true);
        selected = sticker;
    }

    boolean dispatchTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = TouchAction.NONE;
                gestureOwned = false;
                lastX = event.getX();
                lastY = event.getY();
                // Handles are tested only on the selected sticker, with delete checked before
                // scale.
                if (selected != null && selected.isHandlesVisible()) {
                    if (selected.isDeleteTouched(event)) {
                        stickers.remove(selected);
                        selected = null;
                        gestureOwned = true;
                        callback.refresh();
                        return true;
                    }
                    if (selected.isScaleTouched(event)) action = TouchAction.SCALE;
                }
                if (action == TouchAction.NONE) {
                    EditableSticker hit = null;
                    // Searching from the end means the topmost sticker under the finger wins, and
                    // a touch on no sticker clears the selection.
                    for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                        EditableSticker sticker = (EditableSticker) stickers.get(i);
                        if (sticker.isTouchInside(event)) hit = sticker;
                    }
                    select(hit);
                    if (hit != null) {
                        action = TouchAction.MOVE;
                        // Moving the hit to the end of the list brings it to the front.
                        stickers.remove(hit);
                        stickers.add(hit);
                    }
                }
                // An ACTION_DOWN that hits no handle and no sticker returns false.
                gestureOwned = action != TouchAction.NONE;
                if (selected != null) selected.setHandleActive(gestureOwned);
                callback.refresh();
                return gestureOwned;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is read before it is cleared, so the end of a gesture reports the same
                // ownership as its start.
                boolean owned = gestureOwned;
                gestureOwned = false;
                action = TouchAction.NONE;
                if (selected != null) selected.setHandleActive(false);
                callback.refresh();
                return owned;
            default:
                return gestureOwned;
        }
    }

    boolean onTouch(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || selected == null) return false;
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        if (action == TouchAction.MOVE) {
            // Deltas are measured from the last applied event, so DOWN at (100, 100) followed by
            // MOVE to (110, 105) moves the sticker by (10, 5).
            selected.moveBy(dx, dy);
        } else if (action == TouchAction.SCALE) {
            selected.scaleBy(dx, dy);
        } else {
            return false;
        }
        lastX = event.getX();
        lastY = event.getY();
        callback.refresh();
        return true;
    }

    void setColor(int color) {
        if (selected != null) selected.setColor(color);
    }

    /**
     * Draws the stickers into a copy of the image at its own resolution and shows that copy.
     */
    void applyEdits() {
        // With no image or no stickers there is nothing to draw, so no copy is made.
        if (currentBitmap == null || stickers.isEmpty()) return;
        // The copy is mutable so that it can be drawn into, leaving currentBitmap and sourceBitmap
        // as they are.
        Bitmap edited = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(edited);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // The inverse maps sticker view coordinates back to bitmap pixels: with scale 0.5 and
        // offset (0, 150), view point (500, 400) lands at (1000, 500).
        canvas.concat(inverse);
        // Handles are hidden before drawing so they are not painted into the image.
        for (StickerLayer layer : stickers) {
            ((EditableSticker) layer).setHandlesVisible(false);
            layer.draw(canvas);
        }
        // The stickers are now pixels of edited, so the list is emptied; sourceBitmap is
        // unchanged, so reset can still return to it.
        stickers.clear();
        selected = null;
        currentBitmap = edited;
        callback.showBitmap(edited, matrix);
        callback.setSticks(stickers);
    }
}
