/*
 * Extends the drawable layer contract with touch hit tests for the sticker body and its delete and
 * scale handles, plus move, scale and rotate transforms and switches for handle display.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.view.MotionEvent;

/**
 * StickerItem's scaleBy takes drag deltas and its rotateBy takes absolute touch coordinates.
 */
public interface EditableSticker extends StickerLayer {

    boolean isDeleteTouched(MotionEvent event);

    boolean isScaleTouched(MotionEvent event);

    boolean isTouchInside(MotionEvent event);

    boolean onLongPressed(MotionEvent event);

    void moveBy(float deltaX, float deltaY);

    void scaleBy(float dx, float dy);

    void rotateBy(float x, float y);

    void setHandlesVisible(boolean visible);

    void setHandleActive(boolean active);

    boolean isHandlesVisible();
}
