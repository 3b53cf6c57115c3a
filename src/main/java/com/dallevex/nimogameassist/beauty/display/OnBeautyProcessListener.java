package com.dallevex.nimogameassist.beauty.display;

import android.opengl.EGLContext;

/**
 * Told by the beauty renderer when its GL context exists and when a processed frame is ready.
 */
public interface OnBeautyProcessListener {
    void onEglContextCreated(EGLContext eglContext);

    void onTextureProcessed(int textureId, int width, int height, long timestamp);
}
