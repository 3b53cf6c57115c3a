package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.internal.HYMultiPlayerImp;

/**
 * Multi-stream player for link-mic playback. Instances come from create, and each one must end
 * with release.
 */
public abstract class HYMultiPlayer {
    /**
     * create
     * @param initConfig
     * @return
     */
    public static HYMultiPlayer create(HYPlayerInitParam initConfig){
        // Each call builds a separate HYMultiPlayerImp, and nothing is cached or shared between
        // calls.
        return new HYMultiPlayerImp(initConfig);
    }

    /**
     * setPlayerConfig
     * @param config
     */
    public abstract void setPlayerConfig(HYPlayerConfig config);


    /**
     * setStreamConfig
     * @param config
     */
    public abstract void setStreamConfig(HYLiveStreamConfig config);

    /**
     * set PlayerEventHandler
     * @param IRtcEventHandler
     */
    public abstract void setRtcEventHandler(IHYRtcEventHandler IRtcEventHandler);

    /**
     * start mediaplayer and play media stream
     * @param streams  String[] string array of streams
     * @param linkMicType HYConstant.LINK_MIC_TYPE
     * @param extras 透传字段
     */
    public abstract void startPlay(String []streams, HYConstant.LINK_MIC_TYPE linkMicType, String extras);

    /**
     * stop one media stream
     */
    public abstract void stopPlayOneStream(String stream);


    /**
     * stop all stream and stop media player
     */
    public abstract void stopPlayAllStream();

    /**
     * mute or unmute the audio of a stream
     * @param stream
     * @param nPublishVolume
     */
    public abstract void muteAudio(String stream, boolean nPublishVolume);

    /**
     * release HYMultiPlayer
     */
    public abstract void release();
}
