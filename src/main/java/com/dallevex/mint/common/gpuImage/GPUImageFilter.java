package com.dallevex.mint.common.gpuImage;

import java.nio.FloatBuffer;

/**
 * Stand-in for the GPU image filter base of the media SDK's renderer (not rebuilt here): it keeps
 * the initialised state and draws nothing.
 */
public class GPUImageFilter {

    protected boolean mIsInitialized;

    public void init() {
        mIsInitialized = true;
    }

    public void destroy() {
        mIsInitialized = false;
    }

    public int onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return OpenGlUtils.NO_TEXTURE;
    }
}
