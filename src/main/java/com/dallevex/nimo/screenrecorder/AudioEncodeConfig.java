package com.dallevex.nimo.screenrecorder;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * Audio settings for the screen recording. audioMode picks what is heard in the recording:
 * {@link #MODE_PLAYBACK} the sound the device plays (the audience's recording of a room),
 * {@link #MODE_MIC} the microphone (the streamer's recording). A profile of 1 asks for AAC's
 * plain low-complexity profile; other values are passed to the encoder as they are.
 */
public class AudioEncodeConfig {

    static final int MODE_PLAYBACK = 0;
    static final int MODE_MIC = 1;

    final String codecName;
    final String mimeType;
    final int bitRate;
    final int sampleRate;
    final int channelCount;
    final int profile;
    final int audioMode;

    public AudioEncodeConfig(String codecName, String mimeType, int bitRate, int sampleRate, int channelCount,
                             int profile, int audioMode) {
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.profile = profile;
        this.audioMode = audioMode;
    }

    MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile == 1 ? MediaCodecInfo.CodecProfileLevel.AACObjectLC : profile);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        return format;
    }

    @Override
    public String toString() {
        return "AudioEncodeConfig{codecName='" + codecName + "', mimeType='" + mimeType + "', bitRate=" + bitRate
                + ", sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", profile=" + profile
                + ", audioMode=" + audioMode + "}";
    }
}
