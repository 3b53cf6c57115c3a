/*
 * Copies an input texture into this filter's own framebuffer. It runs an inner CommonFilter while
 * BaseFrameFilter's framebuffer is bound, then reports that framebuffer's texture as the output.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

public class DrawFrameDataFilter extends BaseFrameFilter{

    private CommonFilter commonFilter;
    public DrawFrameDataFilter(Resources resources) {
        super(resources);
        commonFilter = new CommonFilter(resources);
    }

    @Override
    protected void onInit() {
        // Only the inner filter loads a program.
        commonFilter.init();
    }

    @Override
    protected void onDraw() {
        // The viewport matches the framebuffer, which was allocated at the output size.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        // The inner CommonFilter samples its output texture, so the texture id the caller set here
        // becomes the source of the copy.
        commonFilter.setOutputTexture(getOutputTexture());
        commonFilter.draw();

        // After the draw, the output is this filter's framebuffer texture, so a caller must set
        // the input again before the next draw.
        setOutputTexture(getInputTexture());
    }

    @Override
    protected void onDestroy() {
        commonFilter.destroy();
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // The inner filter gets the same size so its viewport settings agree.
        commonFilter.setOutputSize(width, height);
    }
}
