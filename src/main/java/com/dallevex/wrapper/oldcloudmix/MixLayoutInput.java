package com.dallevex.wrapper.oldcloudmix;

/**
 * The output of a cloud mix: picture size, video bitrate and frame rate, codecs and audio format.
 */
public class MixLayoutInput {
    public int width;
    public int height;
    public int bitrate;
    public int frameRate;
    public int videoCodeType;
    public int audioCodeType;
    public int audioSampleRate;
    public int audioChannels;
    public int audioChannelLayout;

    @Override
    public String toString() {
        return "MixLayoutInput{" +
            "width=" + width +
            ", height=" + height +
            ", bitrate=" + bitrate +
            ", frameRate=" + frameRate +
            ", videoCodeType=" + videoCodeType +
            ", audioCodeType=" + audioCodeType +
            '}';
    }
}
