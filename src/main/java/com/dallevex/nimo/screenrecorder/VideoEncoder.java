/*
 * Adapts BaseEncoder to video. The codec name and format come from a VideoEncodeConfig, and input
 * arrives through a Surface the codec creates, which callers fetch with getInputSurface.
 */
package com.dallevex.nimo.screenrecorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.Objects;

class VideoEncoder extends BaseEncoder {

    private VideoEncodeConfig config;
    private Surface inputSurface;

    VideoEncoder(VideoEncodeConfig config) {
        super(config.codecName);
        this.config = config;
    }

    @Override
    protected MediaFormat createFormat() {
        return config.toFormat();
    }

    @Override
    protected void setupInputSurface(MediaCodec mediaCodec) {
        inputSurface = mediaCodec.createInputSurface();
    }

    @Override
    public void release() {
        ScreenRecordLogUtil.info("ScreenRecord","video encoder release ");
        // Releases the surface before the codec and clears the field, so getInputSurface fails
        // fast afterwards; stop leaves the surface in place.
        if(inputSurface != null){
            inputSurface.release();
            inputSurface = null;
        }
        super.release();
    }

    @Override
    public void stop() {
        super.stop();
        ScreenRecordLogUtil.info("ScreenRecord","video encoder stop ");
    }

    Surface getInputSurface(){
        // Throws NullPointerException with this message until setupInputSurface has run, and again
        // after release.
        return Objects.requireNonNull(inputSurface, "doesn't prepare()");
    }

}
