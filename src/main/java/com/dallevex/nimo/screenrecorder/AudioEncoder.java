package com.dallevex.nimo.screenrecorder;

import android.media.MediaFormat;

/**
 * Encodes the PCM that the recorder reads from an AudioRecord into the configured audio format.
 */
class AudioEncoder extends BaseEncoder {

    private final AudioEncodeConfig config;

    AudioEncoder(AudioEncodeConfig config) {
        super(config.codecName);
        this.config = config;
    }

    @Override
    protected MediaFormat createFormat() {
        return config.toFormat();
    }

    @Override
    public void release() {
        ScreenRecordLogUtil.info("ScreenRecord", "audio encoder release ");
        super.release();
    }
}
