package com.dallevex.sdk.api;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a settings bean of the native live media SDK (the media engine is not part of this
 * build): the settings of a live player, which the app copies into the stream and player configs.
 */
public class HYLivePlayerConfig {

    private long anchorUid;
    private long subSid;
    private int coderate;
    private int clientType;
    private int lineId;
    private int loginModel;
    private List<String> ipList;
    private Map<String,String> map;
    private boolean autoBitrate;
    private boolean useNewStreamManagement;
    private boolean carryNewwStreamPackage;
    private long streamPackageStartTime;
    private long streamPackageEndTime;
    private long startPlayTime;
    private long wrapperStartPlayTime;
    private boolean isFreeData;
    private boolean flac;
    private boolean forceFlv;
    private boolean openHDR;
    private boolean resolutionSwitched;
    private boolean firstJoin;
    private String jsonConfig;
    private boolean fastHighPlay;
    private boolean isUsingReUrl;
    private long pvAbLiveId;
    private String pvAbOexp;
    private int audioMinBuffer;
    private int videoMinBuffer;
    private HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
    private int maxRecordSeconds;
    private String recorderCacheDir;
    private boolean enableDecoderLowDelayMode;
    private boolean enableVideoRender = true;
    private boolean audioDecodedCallback;
    private boolean videoDecodedCallback;
    private boolean reSetDecoderIfSizeChanged;

    public long getAnchorUid() {
        return anchorUid;
    }

    public long getSubSid() {
        return subSid;
    }

    public int getCoderate() {
        return coderate;
    }

    public int getClientType() {
        return clientType;
    }

    public int getLineId() {
        return lineId;
    }

    public int getLoginModel() {
        return loginModel;
    }

    public List<String> getIpList() {
        return ipList;
    }

    public Map<String,String> getMap() {
        return map;
    }

    public boolean getAutoBitrate() {
        return autoBitrate;
    }

    public boolean isUseNewStreamManagement() {
        return useNewStreamManagement;
    }

    public boolean isCarryNewwStreamPackage() {
        return carryNewwStreamPackage;
    }

    public long getStreamPackageStartTime() {
        return streamPackageStartTime;
    }

    public long getStreamPackageEndTime() {
        return streamPackageEndTime;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public long getWrapperStartPlayTime() {
        return wrapperStartPlayTime;
    }

    public boolean getIsFreeData() {
        return isFreeData;
    }

    public boolean isFlac() {
        return flac;
    }

    public boolean isForceFlv() {
        return forceFlv;
    }

    public boolean isOpenHDR() {
        return openHDR;
    }

    public boolean resolutionSwitched() {
        return resolutionSwitched;
    }

    public boolean firstJoin() {
        return firstJoin;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public boolean isFastHighPlay() {
        return fastHighPlay;
    }

    public void setFastHighPlay(boolean fastHighPlay) {
        this.fastHighPlay = fastHighPlay;
    }

    public boolean IsUsingReUrl() {
        return isUsingReUrl;
    }

    public long getPvAbLiveId() {
        return pvAbLiveId;
    }

    public String getPvAbOexp() {
        return pvAbOexp;
    }

    public int getAudioMinBuffer() {
        return audioMinBuffer;
    }

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    public int getVideoMinBuffer() {
        return videoMinBuffer;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public int getMaxRecordSeconds() {
        return maxRecordSeconds;
    }

    public String getRecorderCacheDir() {
        return recorderCacheDir;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return enableDecoderLowDelayMode;
    }

    public void setEnableDecoderLowDelayMode(boolean enableDecoderLowDelayMode) {
        this.enableDecoderLowDelayMode = enableDecoderLowDelayMode;
    }

    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public boolean isAudioDecodedCallback() {
        return audioDecodedCallback;
    }

    public boolean isVideoDecodedCallback() {
        return videoDecodedCallback;
    }

    public boolean isReSetDecoderIfSizeChanged() {
        return reSetDecoderIfSizeChanged;
    }
}
