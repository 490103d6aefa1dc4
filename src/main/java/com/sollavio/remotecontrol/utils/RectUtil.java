/*
 * Scales and rotates RectF and Point values in place, rotating with the standard 2D rotation
 * formula about a given centre.
 */
package com.sollavio.remotecontrol.utils;

import android.graphics.Point;
import android.graphics.RectF;

public class RectUtil {

    public static void scaleRect(RectF rect, float factor) {
        // Scaling is about the centre, so (0, 0, 100, 50) with factor 2 becomes (-50, -25, 150,
        // 75).
        float halfW = rect.width() * factor / 2;
        float halfH = rect.height() * factor / 2;
        float cx = rect.centerX();
        float cy = rect.centerY();
        rect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    /**
     * Moves the rect's centre by the rotation about (cx, cy); the size stays unchanged.
     */
    public static void rotateRect(RectF rect, float cx, float cy, float degrees) {
        double rad = Math.toRadians(degrees);
        float dx = rect.centerX() - cx;
        float dy = rect.centerY() - cy;
        // Because y points down on screen, positive degrees turn clockwise; a centre at (10, 0)
        // rotated by 90 about (0, 0) moves to (0, 10).
        float nx = cx + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float ny = cy + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        rect.offset(nx - rect.centerX(), ny - rect.centerY());
    }

    public static void rotatePoint(Point point, float cx, float cy, float degrees) {
        double rad = Math.toRadians(degrees);
        float dx = point.x - cx;
        float dy = point.y - cy;
        // The results are rounded to int, so (10, 0) rotated by 45 degrees about the origin lands
        // at (7, 7).
        point.set(Math.round(cx + (float) (dx * Math.cos(rad) - dy * Math.sin(rad))),
                Math.round(cy + (float) (dx * Math.sin(rad) + dy * Math.cos(rad))));
    }
}
