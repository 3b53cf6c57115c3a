package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;

/**
 * Has the same simple name as the base interface it extends, so the parent must be written fully
 * qualified. It adds group join/quit, stream subscription, speaker id and cloud-game info.
 */
public interface HYPlayer extends com.dallevex.sdk.newapi.HYPlayer.HYPlayer {

    /**
     * joinGroup
     * @param groupId
     */
    public void joinGroup(String groupId);

    /**
     * quitGroup
     */
    public void quitGroup();

    /**
     * requested speaker id
     */
    public long getSpeakerId();

    /**
     * subscribe the remote audio and video streams
     * @param audio if need subscribe audio stream
     * @param video if need subscribe video stream
     */
    public void subscribeStream(boolean audio, boolean video);

    /**
     * start playing a linked stream
     * @param streamName stream to play
     * @param linkMicType audio only or with video
     * @param appSysName system name of the playing app
     */
    public void start(String streamName, HYConstant.LINK_MIC_TYPE linkMicType, String appSysName);

    /**
     * set IHYRtcEventHandler event handler
     * @param eventHandler
     */
    public void setRtcEventHandler(IHYRtcEventHandler eventHandler);

    /**
     * update cloud game info
     * @param gameInfo
     */
    public void updateCloudGameInfo(HYConstant.HYCloudGameInfo gameInfo);
}
