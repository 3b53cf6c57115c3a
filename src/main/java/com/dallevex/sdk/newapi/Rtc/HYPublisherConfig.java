package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;

/**
 * Stand-in for a settings bean of the native live media SDK (the media engine is not part of this
 * build): how a stream is published.
 */
public class HYPublisherConfig {

    private HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH;
    private String url = "";
    private HYConstant.PUBLISH_SOURCE videoSource;
    private HYConstant.PUBLISH_SOURCE audioSource;
    private int videoWidth;
    private int videoHight;
    private int videoFPS;
    private int maxVideoFPS;
    private int minVideoFPS;
    private boolean autoClarity;
    private int videoEncodeGop;
    private boolean frontCamera;
    private int audioSample;
    private int audioChannels;
    private boolean enablePureAudioPublish;
    private int connectRetryCount;
    private int connectRetryInterval;
    private HYConstant.VIDEO_ENCODE_TYPE encodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE;
    private int presetType;
    private int minCodeRate;
    private int maxCodeRate;
    private int curCodeRate;
    private int audioCodeRate;
    private int audioRecordQualityLevel;
    private int videoRecordQualityLevel;
    private int audioMode;
    private boolean encodedCallback;
    private boolean uploadControl;
    private boolean useWeakNet;
    private boolean frameSeqContinuity;
    private boolean multiLink;
    private boolean startPublishIs265;
    private int clientType;
    private boolean forwardCDN;
    private boolean textureExt;
    private int mNodeType;
    private int reportNodeType;
    private int mContronNetAppId;
    private int expectIp;

    public HYConstant.PUBLISH_PROTOCOL getType() {
        return type;
    }

    public void setType(HYConstant.PUBLISH_PROTOCOL type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HYConstant.PUBLISH_SOURCE getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(HYConstant.PUBLISH_SOURCE videoSource) {
        this.videoSource = videoSource;
    }

    public HYConstant.PUBLISH_SOURCE getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) {
        this.audioSource = audioSource;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHight() {
        return videoHight;
    }

    public void setVideoHight(int videoHight) {
        this.videoHight = videoHight;
    }

    public int getVideoFPS() {
        return videoFPS;
    }

    public void setVideoFPS(int videoFPS) {
        this.videoFPS = videoFPS;
    }

    public int getMaxVideoFPS() {
        return maxVideoFPS;
    }

    public void setMaxVideoFPS(int maxVideoFPS) {
        this.maxVideoFPS = maxVideoFPS;
    }

    public int getMinVideoFPS() {
        return minVideoFPS;
    }

    public void setMinVideoFPS(int minVideoFPS) {
        this.minVideoFPS = minVideoFPS;
    }

    public boolean getAutoClarity() {
        return autoClarity;
    }

    public void setAutoClarity(boolean autoClarity) {
        this.autoClarity = autoClarity;
    }

    public int getVideoEncodeGop() {
        return videoEncodeGop;
    }

    public void setVideoEncodeGop(int videoEncodeGop) {
        this.videoEncodeGop = videoEncodeGop;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public int getAudioSample() {
        return audioSample;
    }

    public void setAudioSample(int audioSample) {
        this.audioSample = audioSample;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public boolean isEnablePureAudioPublish() {
        return enablePureAudioPublish;
    }

    public void setEnablePureAudioPublish(boolean enablePureAudioPublish) {
        this.enablePureAudioPublish = enablePureAudioPublish;
    }

    public int getConnectRetryCount() {
        return connectRetryCount;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public int getConnectRetryInterval() {
        return connectRetryInterval;
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
    }

    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE encodeType) {
        this.encodeType = encodeType;
    }

    public int getPresetType() {
        return presetType;
    }

    public void setPresetType(int presetType) {
        this.presetType = presetType;
    }

    public int getMinCodeRate() {
        return minCodeRate;
    }

    public void setMinCodeRate(int minCodeRate) {
        this.minCodeRate = minCodeRate;
    }

    public int getMaxCodeRate() {
        return maxCodeRate;
    }

    public void setMaxCodeRate(int maxCodeRate) {
        this.maxCodeRate = maxCodeRate;
    }

    public int getCurCodeRate() {
        return curCodeRate;
    }

    public void setCurCodeRate(int curCodeRate) {
        this.curCodeRate = curCodeRate;
    }

    public int getAudioCodeRate() {
        return audioCodeRate;
    }

    public void setAudioCodeRate(int audioCodeRate) {
        this.audioCodeRate = audioCodeRate;
    }

    public int getAudioRecordQualityLevel() {
        return audioRecordQualityLevel;
    }

    public void setAudioRecordQualityLevel(int audioRecordQualityLevel) {
        this.audioRecordQualityLevel = audioRecordQualityLevel;
    }

    public int getVideoRecordQualityLevel() {
        return videoRecordQualityLevel;
    }

    public void setVideoRecordQualityLevel(int videoRecordQualityLevel) {
        this.videoRecordQualityLevel = videoRecordQualityLevel;
    }

    public int getAudioMode() {
        return audioMode;
    }

    public void setAudioMode(int audioMode) {
        this.audioMode = audioMode;
    }

    public boolean isEncodedCallback() {
        return encodedCallback;
    }

    public void setEncodedCallback(boolean encodedCallback) {
        this.encodedCallback = encodedCallback;
    }

    public boolean isUploadControl() {
        return uploadControl;
    }

    public void setUploadControl(boolean uploadControl) {
        this.uploadControl = uploadControl;
    }

    public boolean isUseWeakNet() {
        return useWeakNet;
    }

    public void useWeakNet(boolean useWeakNet) {
        this.useWeakNet = useWeakNet;
    }

    public boolean isFrameSeqContinuity() {
        return frameSeqContinuity;
    }

    public void enableFrameSeqContinuity(boolean frameSeqContinuity) {
        this.frameSeqContinuity = frameSeqContinuity;
    }

    public boolean useMultiLink() {
        return multiLink;
    }

    public void enableMultiLink(boolean multiLink) {
        this.multiLink = multiLink;
    }

    public boolean getStartPublishIs265() {
        return startPublishIs265;
    }

    public void setStartPublishIs265(boolean startPublishIs265) {
        this.startPublishIs265 = startPublishIs265;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public boolean isForwardCDN() {
        return forwardCDN;
    }

    public void setForwardCDN(boolean forwardCDN) {
        this.forwardCDN = forwardCDN;
    }

    public boolean isTextureExt() {
        return textureExt;
    }

    public void setTextureExtEnable(boolean textureExt) {
        this.textureExt = textureExt;
    }

    public int getmNodeType() {
        return mNodeType;
    }

    public void setmNodeType(int mNodeType) {
        this.mNodeType = mNodeType;
    }

    public int getReportNodeType() {
        return reportNodeType;
    }

    public void setReportNodeType(int reportNodeType) {
        this.reportNodeType = reportNodeType;
    }

    public int getmContronNetAppId() {
        return mContronNetAppId;
    }

    public void setmContronNetAppId(int mContronNetAppId) {
        this.mContronNetAppId = mContronNetAppId;
    }

    public int getExpectIp() {
        return expectIp;
    }

    public void setExpectIp(int expectIp) {
        this.expectIp = expectIp;
    }

    /** A new config with the same settings. */
    public HYPublisherConfig copy() {
        HYPublisherConfig copy = new HYPublisherConfig();
        copy.type = type;
        copy.url = url;
        copy.videoSource = videoSource;
        copy.audioSource = audioSource;
        copy.videoWidth = videoWidth;
        copy.videoHight = videoHight;
        copy.videoFPS = videoFPS;
        copy.maxVideoFPS = maxVideoFPS;
        copy.minVideoFPS = minVideoFPS;
        copy.autoClarity = autoClarity;
        copy.videoEncodeGop = videoEncodeGop;
        copy.frontCamera = frontCamera;
        copy.audioSample = audioSample;
        copy.audioChannels = audioChannels;
        copy.enablePureAudioPublish = enablePureAudioPublish;
        copy.connectRetryCount = connectRetryCount;
        copy.connectRetryInterval = connectRetryInterval;
        copy.encodeType = encodeType;
        copy.presetType = presetType;
        copy.minCodeRate = minCodeRate;
        copy.maxCodeRate = maxCodeRate;
        copy.curCodeRate = curCodeRate;
        copy.audioCodeRate = audioCodeRate;
        copy.audioRecordQualityLevel = audioRecordQualityLevel;
        copy.videoRecordQualityLevel = videoRecordQualityLevel;
        copy.audioMode = audioMode;
        copy.encodedCallback = encodedCallback;
        copy.uploadControl = uploadControl;
        copy.useWeakNet = useWeakNet;
        copy.frameSeqContinuity = frameSeqContinuity;
        copy.multiLink = multiLink;
        copy.startPublishIs265 = startPublishIs265;
        copy.clientType = clientType;
        copy.forwardCDN = forwardCDN;
        copy.textureExt = textureExt;
        copy.mNodeType = mNodeType;
        copy.reportNodeType = reportNodeType;
        copy.mContronNetAppId = mContronNetAppId;
        copy.expectIp = expectIp;
        return copy;
    }
}
