/*
 * Wraps HuyaBeautyKitFilter to fit the BeautyKitFilter interface, forwarding each lifecycle and
 * frame call to one filter built from the constructor's context.
 */
package com.dallevex.nimo.streamer;

import android.content.Context;

import com.dallevex.nimogameassist.beauty.filter.HuyaBeautyKitFilter;

import huya.com.libagora.BeautyKitFilter;

public class BeautyKitFilterImpl implements BeautyKitFilter {

    private final HuyaBeautyKitFilter filter;

    public BeautyKitFilterImpl(Context context) {
        filter = new HuyaBeautyKitFilter(context);
    }

    @Override
    public void init() {
        // The interface's init forwards to onRelease, while create forwards to the filter's init.
        filter.onRelease();
    }

    @Override
    public void create() {
        filter.init();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        filter.setOutputSize(width, height);
    }

    @Override
    public int draw(int textureId, byte[] data, int width, int height, int stride, int rotation) {
        // The last argument is always true, and processFrame's int result is returned unchanged as
        // the draw result.
        return  filter.processFrame(textureId, data, width, height, stride, rotation, true);
    }

    @Override
    public void destroy() {
        filter.destroy();
    }
}
