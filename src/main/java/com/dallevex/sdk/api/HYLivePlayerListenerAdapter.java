package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.List;

/**
 * Stand-in for the callbacks of the native live media SDK's live player (the media engine is not
 * part of this build), with empty defaults to override; it also hears the player and RTC events.
 */
public class HYLivePlayerListenerAdapter extends IHYLivePlayerEventHandler implements IHYRtcEventHandler {

    public void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType eventType) {
    }

    public void onError(HYLivePlayer player, HYConstant.LivePlayerError error) {
    }

    public void onPlayStatus(HYLivePlayer player, int status) {
    }

    public void onVideoCodeType(int type) {
    }

    public void onNoVideoInfo(int reason) {
    }

    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> staticsList) {
    }

    public void onAudioRenderVolume(long uid, int aecEchoVolume) {
    }

    public void onVideoLinkInfoNotify(int code, int size) {
    }
}
