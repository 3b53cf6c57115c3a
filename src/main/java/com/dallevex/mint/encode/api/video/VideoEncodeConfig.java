package com.dallevex.mint.encode.api.video;

/**
 * What the app asks of the video encoder.
 */
public class VideoEncodeConfig {

    public int encoderType;

    public int width;

    public int height;

    public int keyFrameInterval;

    public int codecType;

    public boolean useHuyaEncode;

    public boolean asyncMode;

    public boolean lowLatency;
}
