package com.dallevex.nimo.screenrecorder;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * Video settings for the screen recording: frame size, bit rate, frame rate, key frame interval
 * (seconds), the encoder to use and its profile/level (null for the encoder's default).
 */
public class VideoEncodeConfig {

    final int width;
    final int height;
    final int bitrate;
    final int framerate;
    final int iframeInterval;
    final String codecName;
    final String mimeType;
    final MediaCodecInfo.CodecProfileLevel codecProfileLevel;

    public VideoEncodeConfig(int width, int height, int bitrate, int framerate, int iframeInterval,
                             String codecName, String mimeType, MediaCodecInfo.CodecProfileLevel codecProfileLevel) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.framerate = framerate;
        this.iframeInterval = iframeInterval;
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.codecProfileLevel = codecProfileLevel;
    }

    MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // Frames come from a surface (the virtual display), not from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframeInterval);
        if (codecProfileLevel != null && codecProfileLevel.profile != 0 && codecProfileLevel.level != 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, codecProfileLevel.profile);
            format.setInteger(MediaFormat.KEY_LEVEL, codecProfileLevel.level);
        }
        return format;
    }

    @Override
    public String toString() {
        return "VideoEncodeConfig{" + width + "x" + height + ", bitrate=" + bitrate + ", framerate=" + framerate
                + ", iframeInterval=" + iframeInterval + ", codecName='" + codecName + "', mimeType='" + mimeType + "'}";
    }
}
