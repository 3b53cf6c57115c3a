package com.duowan.kiwi.alphavideo.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Shader programs, vertex buffers and the matrix that fits a video into a surface.
 */
public final class Gl2Utils {
    private static final String TAG = "Gl2Utils";

    private Gl2Utils() {
    }

    /**
     * The linked program, 0 when a shader fails to compile or the program fails to link.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (status[0] != GLES20.GL_TRUE) {
            AlphaVideoLog.error(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            AlphaVideoLog.error(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * An array buffer holding the given floats.
     */
    public static int createVertexBuffer(float[] vertices) {
        FloatBuffer data = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        data.put(vertices).position(0);
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.length * 4, data, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return buffers[0];
    }

    /**
     * Scales the full-surface quad so that a videoWidth x videoHeight frame fits inside the
     * surface with its aspect ratio kept. A size of 0 leaves the identity.
     */
    public static void getScaleMatrix(float[] matrix, ScaleType scaleType, int videoWidth, int videoHeight,
                                      int surfaceWidth, int surfaceHeight) {
        Matrix.setIdentityM(matrix, 0);
        if (videoWidth <= 0 || videoHeight <= 0 || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        float videoRatio = (float) videoWidth / videoHeight;
        float surfaceRatio = (float) surfaceWidth / surfaceHeight;
        if (videoRatio > surfaceRatio) {
            Matrix.scaleM(matrix, 0, 1f, surfaceRatio / videoRatio, 1f);
        } else {
            Matrix.scaleM(matrix, 0, videoRatio / surfaceRatio, 1f, 1f);
        }
    }
}
