package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYMultiPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

/**
 * Stand-in for the multi-stream player of the native live media SDK (the media engine is not part
 * of this build): it keeps its settings and plays nothing.
 */
public class HYMultiPlayerImp extends HYMultiPlayer {

    private final HYPlayerInitParam initParam;

    public HYMultiPlayerImp(HYPlayerInitParam initParam) {
        this.initParam = initParam;
    }

    @Override
    public void setPlayerConfig(HYPlayerConfig config) {
    }

    @Override
    public void setStreamConfig(HYLiveStreamConfig config) {
    }

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler IRtcEventHandler) {
    }

    @Override
    public void startPlay(String []streams, HYConstant.LINK_MIC_TYPE linkMicType, String extras) {
    }

    @Override
    public void stopPlayOneStream(String stream) {
    }

    @Override
    public void stopPlayAllStream() {
    }

    @Override
    public void muteAudio(String stream, boolean nPublishVolume) {
    }

    @Override
    public void release() {
    }

}
