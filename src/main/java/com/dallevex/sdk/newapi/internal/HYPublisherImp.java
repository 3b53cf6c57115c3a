package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.Rtc.HYCameraPreViewLayout;
import com.dallevex.sdk.newapi.Rtc.HYPublisher;
import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the publisher of the native live media SDK (the media engine is not part of this
 * build): it keeps its config and the publishing state it is driven through, and sends nothing.
 */
public class HYPublisherImp extends HYPublisher {

    private HYPublisherConfig config = new HYPublisherConfig();
    private IHYRtcEventHandler eventHandler;
    private boolean audioPublishing;
    private boolean videoPublishing;

    @Override
    public void setConfig(HYPublisherConfig config) {
        this.config = config;
    }

    @Override
    public HYPublisherConfig getConfig() {
        return config;
    }

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void release() {
    }

    @Override
    public void setAppPublishId(long sid) {
    }

    @Override
    public void setupLocalView(HYCameraPreViewLayout layout) {
    }

    @Override
    public void startPublish(String streamId, long enableFlag, String extra, String url) {
    }

    @Override
    public void stopPublish() {
        audioPublishing = false;
        videoPublishing = false;
    }

    @Override
    public long getStreamId() {
        return 0;
    }

    @Override
    public void stopPublishVideo() {
        videoPublishing = false;
    }

    @Override
    public void startPublishVideo() {
        videoPublishing = true;
    }

    @Override
    public void stopPublishAudio() {
        audioPublishing = false;
    }

    @Override
    public void startPublishAudio() {
        audioPublishing = true;
    }

    @Override
    public void enableNoiseSuppression(boolean enabled) {
    }

    @Override
    public void enableEarBack(boolean enable) {
    }

    @Override
    public void sendStructuredMessage(HYConstant.HyStructuredMessageType hyStructuredMessageType, String message) {
    }

    @Override
    public void joinGroup(String groupId) {
    }

    @Override
    public void quitGroup() {
    }

    @Override
    public void setMicMute(boolean onoff) {
    }

    @Override
    public void setEarBackVolume(int volume) {
    }

    @Override
    public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType frameType) {
    }

    @Override
    public void startUploadTest(int type, int durition, int length, String url) {
    }

    @Override
    public void enableNoiseSuppression(boolean enabled, int nSuppressionType) {
    }

    @Override
    public boolean isPreviewing() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void startCaptureScreen() {
    }

    @Override
    public void stopCaptureScreen() {
    }

    @Override
    public void updateBitrate(int bitrate) {
    }

    @Override
    public boolean playBGM(String filePath) {
        return false;
    }

    @Override
    public void resumeBGM(String filePath) {
    }

    @Override
    public void pauseBGM(String filePath) {
    }

    @Override
    public void stopBGM(String filePath) {
    }

    @Override
    public void setBGMVolume(int volume) {
    }

    @Override
    public void setBGMMute(boolean mute) {
    }

    @Override
    public void setSid(long sid) {
    }

    @Override
    public void startCameraPreview() {
    }

    @Override
    public void stopCameraPreview() {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public boolean isVideoPublishing() {
        return videoPublishing;
    }

    @Override
    public boolean isAudioPublishing() {
        return audioPublishing;
    }

    @Override
    public boolean pushEncodedVideoData(byte[] data, int packetLength, int timestamp, int type, HYConstant.VIDEO_FRAME_TYPE videoFrameType) {
        return false;
    }

    @Override
    public boolean pushEncodedVideoData(byte[] data,int packetLength, int timestamp,int type, HYConstant.VIDEO_FRAME_TYPE videoFrameType,Map<Integer,Integer> extraInfo) {
        return false;
    }

    @Override
    public boolean pushVideoTexture(int texture, int width, int height, int textureid, long timestamp, float[] matrix) {
        return false;
    }

    @Override
    public boolean pushVideoTextureEx(int texture, int width, int height, int textureid, long timestamp, float[] matrix, byte[] extraInfo) {
        return false;
    }

    @Override
    public boolean pushTextureToSoftEncode(int textureId, int width, int height, int rotationDegree, long timestamp, float[] matrix, byte[] extra) {
        return false;
    }

    @Override
    public boolean pushRawVideoData(byte[] data, long timestamp, HYConstant.VIDEO_COLOR_FORMAT format) {
        return false;
    }

    @Override
    public boolean pushRawVideoDataEx(byte[] data, long timestamp, HYConstant.VIDEO_COLOR_FORMAT format, byte[] extraInfo) {
        return false;
    }

    @Override
    public boolean pushRawAudioData(byte[] stream, int length, long timestamp) {
        return false;
    }

    @Override
    public boolean pushRawAudioData(byte[] stream, long timestamp) {
        return false;
    }

    @Override
    public boolean pushRawAudioData20ms(byte[] stream, long timestamp) {
        return false;
    }

    @Override
    public boolean pushEncodedAudioData(byte[] data, int length, HYConstant.AUDIO_ENCODE_TYPE encodeType, int timestamp) {
        return false;
    }

    @Override
    public void adjustLoopBackVolume(int nLoopVolume) {
    }

    @Override
    public void adjustMicVolume(int nVolume) {
    }

    @Override
    public void adjustRenderVolume(int nVolume) {
    }

    @Override
    public boolean getNoiseSuppressionStatus() {
        return false;
    }

    @Override
    public void updatePublishCloudMix(String userCipher, String cdnSid, String authToke, HYConstant.CloudMixType cloudMixType, Vector<HYConstant.cloudMixMediaInputInfo> streamInfos, Vector<HYConstant.cloudMixResourceInputInfo> labelBlockInfos, HYConstant.CloudMixCdnInfo cdnURLInfos, HYConstant.CloudMixOutputInfo audioMixWeight) {
    }

    @Override
    public void stopPublishCloudMix() {
    }

    @Override
    public void cancelMessageCallback(int cmd, boolean multiCmdDisable) {
    }

    @Override
    public void cancelAllMessageCallback(boolean multiDisable) {
    }

    @Override
    public int getPublishIp() {
        return 0;
    }

    @Override
    public void setExtraMetaData(Map<Byte, Integer> videoDesc) {
    }

    @Override
    public void forceKeyFrame() {
    }

    @Override
    public long getMusicDuration(String musicPath) {
        return 0;
    }

    @Override
    public long getMusicCurrentPosition(String musicPath) {
        return 0;
    }

    @Override
    public int getRunningData(int e) {
        return 0;
    }

    @Override
    public void startSaveLocalAudio(String filename) {
    }

    @Override
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq modifyReq) {
        return 0;
    }

    @Override
    public int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq commonReq) {
        return 0;
    }

    @Override
    public int getReceivedVideoCount() {
        return 0;
    }

    @Override
    public int getReceivedAudioCount() {
        return 0;
    }

    @Override
    public void stopSaveLocalAudio() {
    }

}
