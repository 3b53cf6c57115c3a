package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live player of the native live media SDK (the media engine is not part of this
 * build). It keeps what it is set to; started, it plays nothing.
 */
public class HYLivePlayer {

    /** The formats and bitrates a stream is offered in. */
    public static class HyStreamMessage {
        public Map<String, HyStreamFormatInfo> formatInfos = new HashMap<>();
        public List<HyStreamBitRateMessage> bitRateMessages = new ArrayList<>();
    }

    public static class HyStreamFormatInfo {
        public String url;
    }

    /** An H.264 bitrate and the H.265 bitrate that matches it. */
    public static class HyStreamBitRateMessage {
        public int bitRate;
        public int HEVCBitRate;
    }

    /** One bitrate gear for automatic bitrate switching. */
    public static class HyAutoBitrateStreamParam {
        public HYConstant.CODEC_MIME_TYPE codecType;
        public int codeRate;
        public List<String> flvIpList;
        public int lineId;
        public String playUrl;
        public HYConstant.STREAM_MODE_TYPE streamType;
    }

    private final HYPlayerInitParam initParam;
    private HYLivePlayerConfig config;
    private String streamName;
    private String appSysName;
    private long streamId;
    private boolean mute;
    private int voiceVolume = 100;
    private boolean playing;

    private HYLivePlayer(HYPlayerInitParam initParam) {
        this.initParam = initParam;
    }

    public static HYLivePlayer create(HYPlayerInitParam initParam) {
        return new HYLivePlayer(initParam);
    }

    public void setConfig(HYLivePlayerConfig config) {
        this.config = config;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setAppSysName(String appSysName) {
        this.appSysName = appSysName;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void startMediaPlayer() {
        playing = true;
    }

    public void updatePlayFlag(boolean play) {
        playing = play;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setVoiceVolume(int volume) {
        this.voiceVolume = volume;
    }

    public void setRotate(float degreeX, float degreeY, float degreeZ) {
    }

    public void setScale(float scale) {
    }

    public void release() {
        playing = false;
    }
}
