package com.dallevex.mint.common.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.logutils.MintLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Small GL helpers: the identity matrix, direct buffers and the error check after GL calls.
 */
public class GlUtil {

    private static final String TAG = "GlUtil";

    public static final float[] IDENTITY_MATRIX = new float[16];

    public static final float[] DEFAULT_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
        Matrix.setIdentityM(DEFAULT_MATRIX, 0);
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            MintLog.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).position(0);
        return buffer;
    }

    public static ByteBuffer createByteBuffer(byte[] data) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length).order(ByteOrder.nativeOrder());
        buffer.put(data).position(0);
        return buffer;
    }
}
