package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

/**
 * Stand-in for a settings bean of the native live media SDK (the media engine is not part of this
 * build): how a player decodes, records and calls back.
 */
public class HYPlayerConfig {

    private int audioMinBuffer;
    private int videoMinBuffer;
    private HYConstant.CODEC_MIME_TYPE codecType;
    private int maxRecordSeconds;
    private String recorderCacheDir;
    private boolean enableDecoderLowDelayMode;
    private boolean enableVideoRender;
    private boolean callbackDecodedAudioData;
    private boolean callbackDecodedVideoData;
    private boolean resetDecoderIfSizeChanged;
    private boolean decodedCallback;

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public void setMaxRecordSeconds(int maxRecordSeconds) {
        this.maxRecordSeconds = maxRecordSeconds;
    }

    public void setRecorderCacheDir(String recorderCacheDir) {
        this.recorderCacheDir = recorderCacheDir;
    }

    public void setEnableDecoderLowDelayMode(boolean enableDecoderLowDelayMode) {
        this.enableDecoderLowDelayMode = enableDecoderLowDelayMode;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public void setCallbackDecodedAudioData(boolean callbackDecodedAudioData) {
        this.callbackDecodedAudioData = callbackDecodedAudioData;
    }

    public void setCallbackDecodedVideoData(boolean callbackDecodedVideoData) {
        this.callbackDecodedVideoData = callbackDecodedVideoData;
    }

    public void setResetDecoderIfSizeChanged(boolean resetDecoderIfSizeChanged) {
        this.resetDecoderIfSizeChanged = resetDecoderIfSizeChanged;
    }

    public void setDecodedCallback(boolean decodedCallback) {
        this.decodedCallback = decodedCallback;
    }
}
