package com.dallevex.anchor.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.gles.GlUtil;

import java.nio.FloatBuffer;

/**
 * GL helpers of the anchor renderers.
 */
public class GlHelper {

    public static final float[] IDENTITY_MATRIX = new float[16];

    public static final float[] DEFAULT_TEX_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
        Matrix.setIdentityM(DEFAULT_TEX_MATRIX, 0);
    }

    /** A texture for a SurfaceTexture to fill. */
    public static int createExternalTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * Texture coordinates of the part left to right, top to bottom of the texture, for the quad
     * bottom-left, bottom-right, top-left, top-right.
     */
    public static FloatBuffer createTexCoordBuffer(float left, float top, float right, float bottom) {
        return GlUtil.createFloatBuffer(new float[]{left, bottom, right, bottom, left, top, right, top});
    }
}
