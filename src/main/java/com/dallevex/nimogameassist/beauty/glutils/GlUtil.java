package com.dallevex.nimogameassist.beauty.glutils;

import android.opengl.GLES20;

import com.dallevex.nimogameassist.common.log.LogManager;

/**
 * GL error checks and texture allocation for the beauty renderer.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    /** Logs the GL error left by op, if any. */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            LogManager.e(5, TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** Generates textureIds.length RGBA textures of width x height on target, linear and clamped. */
    public static void createTextures(int width, int height, int[] textureIds, int target) {
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        for (int textureId : textureIds) {
            GLES20.glBindTexture(target, textureId);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        GLES20.glBindTexture(target, 0);
        checkGlError("createTextures");
    }
}
