package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.internal.HYPublisherImp;

import java.util.Map;
import java.util.Vector;

/**
 * Publisher API. Instance methods are abstract and implemented by HYPublisherImp. The static
 * helpers call HYMedia.getInstance() directly, so they work without a publisher having been
 * created.
 */
public abstract class HYPublisher {

    /**
     * when finish using HYPublisher, must release() it!
     */
    public abstract void release();

    /**
     * Each call returns a new HYPublisherImp, and every instance must be released when done.
     */
    public static HYPublisher create(){
        return new HYPublisherImp();
    }

    /**
     * set config
     * @param config
     */
    public abstract void setConfig(HYPublisherConfig config);

    /**
     * get config
     * @return
     */
    public abstract HYPublisherConfig getConfig();

    /**
     * set callback handler
     * @param videoProcessor
     */
    public abstract void setRtcEventHandler(IHYRtcEventHandler videoProcessor);

    /**
     * set rtc sdk special id
     * @param sid
     */
    public abstract void setAppPublishId(long sid);

    /****
     * Set the render view for publisher
     * @param layout
     */
    public abstract void setupLocalView(HYCameraPreViewLayout layout);

    /**
     * Starts recording and broadcasting video and audio.
     */
    public abstract void startPublish(String streamId, long enableFlag, String extra, String url);

    /**
     * Stops recording and broadcasting video and audio.
     */
    public abstract void stopPublish();

    /**
     * getStreamId
     * @return
     */
    public abstract long  getStreamId();

    /**
     * pause publishing video.
     */
    public abstract void stopPublishVideo();

    /**
     * start publishing video.
     */
    public abstract void startPublishVideo();

    /**
     * pause publishing audio.
     */
    public abstract void stopPublishAudio();

    /**
     * resume publishing audio.
     */
    public abstract void startPublishAudio();

    /**
     *
     * @param enabled
     */
    public abstract void enableNoiseSuppression(boolean enabled);
    /**
     *
     * @param enable
     */
    public abstract void enableEarBack(boolean enable);

    /**
     * send a structured message
     * @param hyStructuredMessageType
     * @param message
     */
    public abstract void sendStructuredMessage(HYConstant.HyStructuredMessageType hyStructuredMessageType, String message);

    /**
     * joinGroup
     * @param groupId
     */
    public abstract void joinGroup(String groupId);

    /**
     * quitGroup
     */
    public abstract void quitGroup();

    /**
     * Mute the audio publishing.
     */
    public abstract void setMicMute(boolean onoff);

    /**
     * set earBack volume
     * @param volume
     */
    public abstract void setEarBackVolume(int volume);

    /**
     * set feedback to mic mode
     * @param frameType
     */
    public abstract void SetFeedBackToMicMode(HYConstant.HYAudioSourceType frameType);
    /**
     *
     * @param type
     * @param durition
     * @param length
     * @param url
     */
    public abstract void startUploadTest(int type, int durition, int length, String url);
    /**
     *
     * @param enabled
     * @param nSuppressionType
     */
    public abstract void enableNoiseSuppression(boolean enabled, int nSuppressionType);

    public abstract boolean isPreviewing();

    /**
     * 获取当前publisher是否publish中
     * @return true：中 false：没有
     */
    public abstract boolean isConnected();

    /**
     * start capture screen. Call this method to start shooting the screen.
     */
    public abstract void startCaptureScreen();

    /**
     * stop capture screen. Call this method to stop shooting the screen.
     */
    public abstract void stopCaptureScreen();

    /**
     * set bitrate
     * @param bitrate
     */
    public abstract void updateBitrate(int bitrate);

    /**
     * play BGM
     */
    public abstract boolean playBGM(String filePath);

    /**
     * resume BGM
     */
    public abstract  void  resumeBGM(String filePath);

    /**
     * pause BGM
     */
    public abstract void pauseBGM(String filePath);

    /**
     * stop BGM
     */
    public abstract void stopBGM(String filePath);

    /**
     * Adjust the volume of the BGM.
     * @param volume
     */
    public abstract void setBGMVolume(int volume);

    /**
     * mute or unmute the BGM
     * @param mute
     */
    public abstract void setBGMMute(boolean mute);

    @Deprecated
    public abstract void setSid(long sid);

    /**
     * start capturing
     */
    public abstract void startCameraPreview();

    /**
     * stopping capturing.
     */
    public abstract void stopCameraPreview();

    /**
     * Switch between front and rear camera views.
     */
    public abstract void switchCamera();

    /**is publishing video
     * @return
     */
    public abstract boolean isVideoPublishing();

    /**is publishing audio
     * @return
     */
    public abstract boolean isAudioPublishing();

    /**
     * Use customized encoded video
     * @param data
     * @param packetLength stream packet length
     * @param timestamp packet time stamp ms
     * @param type video frame type
     * @param videoFrameType video frame type
     * @return
     */
    public abstract boolean pushEncodedVideoData(byte[] data, int packetLength, int timestamp, int type, HYConstant.VIDEO_FRAME_TYPE videoFrameType);

    /**
     *
     * @param data
     * @param packetLength stream packet length
     * @param timestamp packet time stamp ms
     * @param type video frame type
     * @param videoFrameType video frame type
     * @param extraInfo
     * @return
     */
    public abstract boolean pushEncodedVideoData(byte[] data,int packetLength, int timestamp,int type,
                                                 HYConstant.VIDEO_FRAME_TYPE videoFrameType,Map<Integer,Integer> extraInfo);
    /**
     *
     * @param texture
     * @param width
     * @param height
     * @param textureid
     * @param timestamp
     * @param matrix
     * @return
     */
    public abstract boolean pushVideoTexture(int texture, int width, int height, int textureid, long timestamp, float[] matrix);

    /**
     *
     * @param texture
     * @param width
     * @param height
     * @param textureid
     * @param timestamp
     * @param matrix
     * @param extraInfo
     * @return
     */
    public abstract boolean pushVideoTextureEx(int texture, int width, int height, int textureid, long timestamp, float[] matrix, byte[] extraInfo);

    /**
     *
     * @param textureId
     * @param width
     * @param height
     * @param rotationDegree
     * @param timestamp
     * @param matrix
     * @return
     */
    public abstract boolean pushTextureToSoftEncode(int textureId, int width, int height, int rotationDegree, long timestamp, float[] matrix, byte[] extra);

    /**
     * Use customized raw video
     * @param data frame data
     * @param timestamp packet time stamp ms
     * @param format videoformat
     * @return
     */
    public abstract boolean pushRawVideoData(byte[] data, long timestamp, HYConstant.VIDEO_COLOR_FORMAT format);

    /**
     * Push a raw video frame with extra info.
     * @param data frame data
     * @param timestamp packet time stamp ms
     * @param format videoformat
     * @param extraInfo
     * @return
     */
    public abstract boolean pushRawVideoDataEx(byte[] data, long timestamp, HYConstant.VIDEO_COLOR_FORMAT format, byte[] extraInfo);

    /**
     * push raw audio data
     * @param stream
     * @param length
     * @param timestamp
     * @return
     */
    public abstract boolean pushRawAudioData(byte[] stream, int length, long timestamp);

    /**
     * Overload of pushRawAudioData that has no explicit length argument.
     */
    public abstract boolean pushRawAudioData(byte[] stream, long timestamp);

    /**
     * Has the same argument list as the two-argument pushRawAudioData. Only the method name
     * differs.
     */
    public abstract boolean pushRawAudioData20ms(byte[] stream, long timestamp);

    /**
     *
     * @param data
     * @param length
     * @param encodeType
     * @param timestamp
     * @return
     */
    public abstract boolean pushEncodedAudioData(byte[] data, int length, HYConstant.AUDIO_ENCODE_TYPE encodeType, int timestamp);

    /**
     * enable or disable denoise
     * @param enabled
     */
    public static void enableDenoise(boolean enabled) {
        YCLog.info("HYPublisher", "enableDenoise level 1");
        // Static. It goes through HYMedia.getInstance() rather than any publisher instance.
        HYMedia.getInstance().SetDenoise(enabled);
    }

    /**
     *
     * @param nLoopVolume
     */
    public abstract void adjustLoopBackVolume(int nLoopVolume);

    /**
     *
     * @param nVolume
     */
    public abstract void adjustMicVolume(int nVolume);

    /**
     *
     * @param nVolume
     */
    public abstract void adjustRenderVolume(int nVolume);

    /**
     * get noise suppression status
     * @return
     */
    public abstract boolean getNoiseSuppressionStatus();

    /**
     * set mix cdn
     * @param userCipher
     * @param cdnSid
     * @param authToke
     * @param cloudMixType
     * @param streamInfos
     * @param labelBlockInfos
     * @param cdnURLInfos
     * @param audioMixWeight
     */
    public abstract void updatePublishCloudMix(String userCipher, String cdnSid, String authToke, HYConstant.CloudMixType cloudMixType, Vector<HYConstant.cloudMixMediaInputInfo> streamInfos,
                                               Vector<HYConstant.cloudMixResourceInputInfo> labelBlockInfos, HYConstant.CloudMixCdnInfo cdnURLInfos, HYConstant.CloudMixOutputInfo audioMixWeight);

    /**
     *stop cdn mix
     */
    public abstract void stopPublishCloudMix();

    /**
     * disable some info immediately
     * @param cmd
     * @param multiCmdDisable
     */
    public abstract void cancelMessageCallback(int cmd, boolean multiCmdDisable);

    /**
     * disable all rtc message info immediately
     * @param multiDisable
     */
    public abstract void cancelAllMessageCallback(boolean multiDisable);

    /**
     * @return publish ip
     */
    public abstract int getPublishIp();

    /**
     * sei info extra
     * @param videoDesc
     */
    public abstract void setExtraMetaData(Map<Byte, Integer> videoDesc);

    /**
     *
     */
    public abstract void forceKeyFrame();

    /**
     *
     * @param musicPath
     * @return
     */
    public abstract long getMusicDuration(String musicPath);

    /**
     *
     * @param musicPath
     * @return
     */
    public abstract long getMusicCurrentPosition(String musicPath);

    /**
     * runningdata
     * @param e
     * @return
     */
    public abstract int getRunningData(int e);

    /**
     * start saving local audio
     * @param filename
     */
    public abstract void startSaveLocalAudio(String filename);

    /**
     * @param modifyReq
     * @return
     */
    public abstract int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq modifyReq);

    /**
     * @param commonReq
     * @return
     */
    public abstract int cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyCommonReq commonReq);

    /**
     * get received video count
     * @return
     */
    public abstract int getReceivedVideoCount();

    /**
     * get received audio count
     * @return
     */
    public abstract int getReceivedAudioCount();

    /**
     * start audio loopback and mic remix
     */
    public static void startAudioLoopbackAndMicRemix(boolean isReorder) {
        YCLog.info("HYPublisher", "startAudioLoopbackAndMicRemix");
    }

    /**
     * stop audio loopback and mic remix
     */
    public static void stopAudioLoopbackAndMicRemix() {
        YCLog.info("HYPublisher", "stopAudioLoopbackAndMicRemix");
    }

    /**
     *
     * @param volume
     * @param bOpened
     * @return
     */
    public static boolean setUnifiedRenderVolume(int volume, boolean bOpened) {
        YCLog.info("HYPublisher", "setUnifiedRenderVolume:" + volume + " bOpened:" + bOpened);
        return false;
    }
    /**
     * Passes aecType to HYMedia unchanged, with no range check here.
     */
    public static void setAecType(int aecType) {
        YCLog.info("HYPublisher", "setAecType:" + aecType);
        HYMedia.getInstance().SetAecType(aecType);
    }
    /**
     * Pairs with stopPlaybackAudioRecord. Both act through HYMedia.getInstance(), not through a
     * publisher.
     */
    public static void startPlaybackAudioRecord() {
        YCLog.info("HYPublisher", "startPlaybackAudioRecord");
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }
    public static void stopPlaybackAudioRecord() {
        YCLog.info("HYPublisher", "stopPlaybackAudioRecord");
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }
    public static void startRemoveLinkMicAudioInThirdPartyAudio(boolean isReorder) {
        YCLog.info("HYPublisher", "startRemoveLinkMicAudioInThirdPartyAudio");
    }
    public static void stopRemoveLinkMicAudioInThirdPartyAudio() {
        YCLog.info("HYPublisher", "stopRemoveLinkMicAudioInThirdPartyAudio");
    }
    public static void startRemoveThirdPartyAudioInMicRec(boolean isReorder) {
        YCLog.info("HYPublisher", "startRemoveThirdPartyAudioInMicRec");
    }
    public static void stopRemoveThirdPartyAudioInMicRec() {
        YCLog.info("HYPublisher", "stopRemoveThirdPartyAudioInMicRec");
    }
    /**
     * Static. It asks HYMedia to reconnect the OTG audio device without needing a publisher.
     */
    public static void reconnectOTGAudioDevice() {
        YCLog.info("HYPublisher", "reconnectOTGAudioDevice");
        HYMedia.getInstance().ReconnectOTGAudioDevice();
    }
    public static void enableDenoise(boolean enabled, int level) {
        YCLog.info("HYPublisher", "enableDenoise");
        HYMedia.getInstance().SetDenoise(enabled);
    }
    public static void resetAudioEngine() {}

    /**
     *
     */
    public abstract void stopSaveLocalAudio();
}
