/*
 * Reads the horizontal and vertical translation of a Matrix, copying its nine values into a new
 * array on every call.
 */
package com.sollavio.remotecontrol.utils;

import android.graphics.Matrix;

public class MatrixUtil {

    public static float getMatrixX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public static float getMatrixY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }
}
