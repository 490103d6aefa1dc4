/*
 * Lets the editing logic push stickers, redraw requests, the shown bitmap with its matrix, and the
 * clip area back to the view.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

interface EditorCallback {
    void setSticks(List<StickerLayer> sticks);

    void refresh();

    void showBitmap(Bitmap bitmap, Matrix matrix);

    void setClipRect(RectF rect);
}
