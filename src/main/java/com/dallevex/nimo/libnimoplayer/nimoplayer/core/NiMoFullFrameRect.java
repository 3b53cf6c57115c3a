package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with a program.
 */
public class NiMoFullFrameRect {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertices = asBuffer(VERTICES);
    private final FloatBuffer texCoords = asBuffer(TEX_COORDS);
    private NiMoTexture2dProgram program;

    public NiMoFullFrameRect(NiMoTexture2dProgram program) {
        this.program = program;
    }

    private static FloatBuffer asBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * A framebuffer of 0 or more is bound before drawing; -1 draws into the one bound now.
     */
    public void drawFrame(int textureId, float[] texMatrix, int framebuffer) {
        if (framebuffer >= 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        }
        program.draw(textureId, texMatrix, vertices, texCoords, VERTICES.length / 2);
    }

    /**
     * With doEglCleanup false the program is only dropped, for a context that is already gone.
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }
}
