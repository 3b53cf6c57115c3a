package com.dallevex.mint.common.imagecollect;

import com.dallevex.mint.common.gles.FullFrameRect;

/**
 * Optional extension that collects camera images together with the camera and beauty settings
 * that the providers report.
 */
public interface IImageCollect {

    void setInfoProvider(CameraInfoProvider provider);

    void setBeautyInfoProvider(BeautyInfoProvider provider);

    void start();

    void stop();

    boolean isStarted();

    void release();

    /** Hands one frame over: the input texture and the filtered texture, both width x height. */
    void collectFrame(FullFrameRect drawer, int inputTextureId, int outputTextureId, int width, int height);
}
