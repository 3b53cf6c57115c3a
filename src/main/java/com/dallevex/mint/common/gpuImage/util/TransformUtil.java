package com.dallevex.mint.common.gpuImage.util;

import android.opengl.Matrix;

/**
 * Texture transform matrices of the capture paths. Each call returns a new array that the caller
 * may change.
 */
public class TransformUtil {

    public static float[] getBaseMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    public static float[] getTransformMatrix() {
        return getBaseMatrix();
    }

    /** The back camera image turned upright: rotated by 90 degrees around the texture centre. */
    public static float[] getBackCameraMatrix() {
        float[] matrix = getBaseMatrix();
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(matrix, 0, 90f, 0f, 0f, 1f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
        return matrix;
    }

    /** The front camera image turned upright and mirrored, as a selfie preview shows it. */
    public static float[] getFrontCameraMatrix() {
        float[] matrix = getBackCameraMatrix();
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f);
        Matrix.scaleM(matrix, 0, 1f, -1f, 1f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f);
        return matrix;
    }
}
