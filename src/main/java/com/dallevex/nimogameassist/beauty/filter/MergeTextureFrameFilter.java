/*
 * Runs MergeTextureFilter inside a DrawFrameFilter stage. The two texture ids are stored and
 * handed to the inner filter on each draw. Size, init and destroy are forwarded to the inner
 * filter.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;

public class MergeTextureFrameFilter extends DrawFrameFilter {

    private MergeTextureFilter mergeTextureFilter;
    private int texture1;
    private int texture2;

    public MergeTextureFrameFilter(Resources mRes) {
        super(mRes);
        mergeTextureFilter = new MergeTextureFilter(mRes);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mergeTextureFilter.init();
    }

    public void setTextures(int texture1, int texture2) {
        this.texture1 = texture1;
        this.texture2 = texture2;
    }

    @Override
    public void draw() {
        super.draw();
    }

    @Override
    protected void onDraw() {
        // Ids are pushed on every draw, so a setTextures call takes effect on the next frame.
        mergeTextureFilter.setTextures(texture1, texture2);
        mergeTextureFilter.draw();
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        mergeTextureFilter.setOutputSize(width, height);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mergeTextureFilter.destroy();
    }

}
