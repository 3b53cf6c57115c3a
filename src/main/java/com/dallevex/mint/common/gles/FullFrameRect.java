package com.dallevex.mint.common.gles;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Stand-in for the media SDK's full-frame GL drawer (a renderer, not rebuilt here): it holds its
 * program and draws nothing.
 */
public class FullFrameRect {

    private Texture2dProgram program;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    public Texture2dProgram getProgram() {
        return program;
    }

    public void release(boolean doEglCleanup) {
        if (program != null && doEglCleanup) {
            program.release();
        }
        program = null;
    }

    public void drawFrame(int textureId, float[] texMatrix, int flags) {
    }

    public void drawFrame(int textureId, float zoom) {
    }

    public void drawFrameWithBlend(int textureId, float zoom) {
    }

    public void drawFrame(int textureId, FloatBuffer texCoords, float[] texMatrix, int flags) {
    }

    public void drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoords, float[] texMatrix, int flags) {
    }

    public void drawFrame(int textureId, float[] mvpMatrix, float[] texMatrix) {
    }

    public void drawFrameWithTexCoords(int textureId, FloatBuffer texCoords, float[] texMatrix, int flags) {
    }

    public void drawTexture(int textureId, float[] mvpMatrix, int flags) {
    }

    public void drawYuvFrame(int yTexture, int uTexture, int vTexture, float[] mvpMatrix, FloatBuffer texCoords) {
    }

    public void drawIndexed(int textureId, FloatBuffer vertexBuffer, int vertexCount, int coordsPerVertex,
            int vertexStride, FloatBuffer texBuffer, float[] mvpMatrix, ByteBuffer indexBuffer) {
    }

    public void drawIndexedWithOffset(int textureId, int indexOffset, int vertexBase, FloatBuffer vertexBuffer,
            int vertexCount, int coordsPerVertex, int vertexStride, FloatBuffer texBuffer, float[] mvpMatrix,
            ByteBuffer indexBuffer) {
    }
}
