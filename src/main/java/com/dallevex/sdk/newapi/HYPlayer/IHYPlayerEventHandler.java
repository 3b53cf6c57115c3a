package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

/**
 * Stand-in for the player callbacks of the native live media SDK (the media engine is not part of
 * this build), shared by live and VOD players. Every callback has an empty body to override.
 */
public abstract class IHYPlayerEventHandler {

    public void onPlayEvent(HYPlayer player, HYConstant.LivePlayerPlayEventType eventType) {
    }

    public void onPlayParam(HYPlayer player, int width, int height, HYConstant.CODEC_MIME_TYPE codecType,
            HYConstant.STREAM_MODE_TYPE streamType, HYConstant.ON_PLAY_PARAM_REASON reason, boolean isHdr,
            String extra) {
    }

    public void onRenderStamp(HYPlayer player, long stamp) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error) {
    }

    public void onVideoFrameLossNotify(int trackId, int mediaType, int frameType, int netLossCnt, int disCont,
            int lostFrame) {
    }

    public void onDecodedAudioData(int sampleRate, int channels, int bitsPerSample, byte[] data) {
    }

    public void onDecodedVideoData(HYConstant.HYDecodedVideoData data) {
    }

    public void onStatistic(String key, String[] names, String[] values) {
    }

    public void onVoiceRenderVolume(long uid, int volume) {
    }

    public void onMixAudioVolume(Map<Long, Integer> volumes) {
    }

    public void onSetVpListResult(int errorCode, String errorMessage) {
    }

    public void onRecvStructuredMsg(String message) {
    }

    public void onRecorderRecord(int type, String file, int err) {
    }

    public void onRecorderStatus(int recording, int entity, int t0req, String path) {
    }
}
