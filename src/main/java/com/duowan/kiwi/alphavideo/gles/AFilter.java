package com.duowan.kiwi.alphavideo.gles;

import android.opengl.EGL14;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

/**
 * Draws one texture on a full-surface quad with a shader program that the subclass builds for the
 * current alpha offset, then shows the frame on the current EGL surface. The texture coordinates
 * cover the colour half of a frame whose rows are strideWidth wide and hold videoWidth pixels.
 */
public abstract class AFilter {
    public static final float[] DEFAULT_MATRIX = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    protected int program;
    protected int textureLocation;
    private int positionLocation;
    private int coordLocation;
    private int matrixLocation;
    private float[] matrix = Arrays.copyOf(DEFAULT_MATRIX, 16);
    private int textureId = -1;
    private float offset;
    private boolean programDirty = true;
    private int width;
    private int height;
    private final FloatBuffer positionBuffer = floatBuffer(POSITIONS);
    private FloatBuffer coordBuffer = coordinates(0.5f, 1f);

    protected abstract void bindTexture();

    /**
     * Builds the program (through buildProgram) for an alpha sample offset of the given fraction.
     */
    protected abstract void createProgram(float offset);

    protected void buildProgram(String vertexShader, String fragmentShader) {
        program = Gl2Utils.createProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program, "vPosition");
        coordLocation = GLES20.glGetAttribLocation(program, "vCoord");
        matrixLocation = GLES20.glGetUniformLocation(program, "vMatrix");
        textureLocation = GLES20.glGetUniformLocation(program, "vTexture");
    }

    /**
     * Starting clears what the last play left on screen.
     */
    public void setRunning(boolean running) {
        if (running) {
            onReset();
        }
    }

    protected void onReset() {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    protected void uploadMatrix() {
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /**
     * A new offset rebuilds the program at the next draw.
     */
    public void setOffset(float offset) {
        if (this.offset != offset) {
            this.offset = offset;
            programDirty = true;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The colour half of a row spans videoWidth / 2 .. videoWidth of its strideWidth pixels.
     */
    public void setStrideSize(int strideWidth, int strideHeight, int videoWidth) {
        if (strideWidth > 0) {
            coordBuffer = coordinates(videoWidth / 2f / strideWidth, (float) videoWidth / strideWidth);
        }
    }

    public void draw() {
        if (programDirty) {
            if (program != 0) {
                GLES20.glDeleteProgram(program);
            }
            createProgram(offset);
            programDirty = false;
        }
        if (width > 0 && height > 0) {
            GLES20.glViewport(0, 0, width, height);
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        uploadMatrix();
        bindTexture();
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(coordLocation);
        GLES20.glVertexAttribPointer(coordLocation, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(coordLocation);
        EGL14.eglSwapBuffers(EGL14.eglGetCurrentDisplay(), EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    public void destroy() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        programDirty = true;
    }

    /**
     * The quad's texture coordinates from u = left to u = right, the frame's first row at the top.
     */
    private static FloatBuffer coordinates(float left, float right) {
        return floatBuffer(new float[]{left, 1f, right, 1f, left, 0f, right, 0f});
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
