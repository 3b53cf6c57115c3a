/*
 * Frame stage that feeds its own output texture through an inner CommonFilter. Size, init and
 * destroy are forwarded to that filter along with the parent's own handling.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;

public class ZoomFrameFilter extends BaseFrameFilter {

    private CommonFilter zoomFilter;

    public ZoomFrameFilter(Resources mRes) {
        super(mRes);
        zoomFilter = new CommonFilter(mRes);
    }

    @Override
    protected void onInit() {
        super.onInit();
        zoomFilter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zoomFilter.destroy();
    }

    @Override
    protected void onDraw() {
        // Hands the inner filter this stage's current output texture before drawing it.
        zoomFilter.setOutputTexture(getOutputTexture());
        zoomFilter.draw();
    }

    @Override
    protected int getInputTexture() {
        return getOutputTexture();
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        zoomFilter.setOutputSize(width, height);
    }

}
