/*
 * Kinds of gesture in progress: none, move, scale or rotate.
 */
package com.sollavio.remotecontrol.widget.view.sticker;

public enum TouchAction {
    NONE,
    MOVE,
    SCALE,
    ROTATE
}
