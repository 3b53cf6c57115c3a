package com.dallevex.nimogameassist.beauty.display;

import android.opengl.GLES20;

/**
 * Draws a 2D texture over the whole window; the preview shows the background colour or picture
 * through it while no camera frame is drawn. Needs the GL thread.
 */
public class TextureBlitRenderer {

    private BaseGLRender render;

    public void init() {
        render = new BaseGLRender();
        // drawToScreen needs the programs that setOutputSize loads.
        render.setOutputSize(1, 1);
    }

    public void draw(int viewportWidth, int viewportHeight, int textureId) {
        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        render.adjustAspectRatio(viewportWidth, viewportHeight, viewportWidth, viewportHeight, false);
        render.drawToScreen(textureId);
    }
}
