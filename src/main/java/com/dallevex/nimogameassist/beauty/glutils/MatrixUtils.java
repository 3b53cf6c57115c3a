package com.dallevex.nimogameassist.beauty.glutils;

import android.opengl.Matrix;

/**
 * 4x4 matrix steps on a filter's model matrix; each returns the matrix it changed.
 */
public class MatrixUtils {

    public static float[] scale(float[] matrix, float x, float y) {
        Matrix.scaleM(matrix, 0, x, y, 1f);
        return matrix;
    }

    public static float[] translate(float[] matrix, float x, float y) {
        Matrix.translateM(matrix, 0, x, y, 0f);
        return matrix;
    }
}
