package com.dallevex.nimogameassist.beauty.display;

import java.nio.ByteBuffer;

/**
 * The camera renderer that BaseDiasplayDoubleInput creates on the GL thread: it draws the camera's
 * OES texture off screen, copies a 2D texture off screen and draws the result to the window.
 */
public interface IGlRender {

    void setRotation(int degrees);

    void setCameraId(int cameraId);

    void setOutputSize(int width, int height);

    void setTextureRotation(int rotation, boolean flipVertical);

    void adjustAspectRatio(int surfaceWidth, int surfaceHeight, int videoWidth, int videoHeight, boolean flipVertical);

    /** Draws the OES texture into the first framebuffer and returns its texture. */
    int renderTexture(int textureId, ByteBuffer buffer);

    void onSurfaceChanged(int width, int height);

    void releaseFramebuffers();

    int drawToScreen(int textureId);

    /** Copies a 2D texture into the second framebuffer and returns its texture. */
    int renderOffscreen(int inputTextureId, ByteBuffer buffer);
}
