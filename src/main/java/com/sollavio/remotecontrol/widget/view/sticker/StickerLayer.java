/*
 * Overlay contract for the editor: draw onto a canvas and accept a color.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface StickerLayer {

    void draw(@NonNull Canvas canvas);

    void setColor(int color);
}
