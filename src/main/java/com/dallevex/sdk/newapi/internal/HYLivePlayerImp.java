package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

/**
 * Stand-in for the live and RTC player of the native live media SDK (the media engine is not part
 * of this build): it keeps the group it joined and its settings, but receives no stream.
 */
public class HYLivePlayerImp extends HYPlayerImp implements HYLivePlayer, HYPlayer {

    private String groupId;
    private IHYRtcEventHandler rtcEventHandler;

    public HYLivePlayerImp(HYPlayerInitParam initParam) {
        super(initParam);
    }

    @Override
    public void joinGroup(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void quitGroup() {
        groupId = null;
    }

    @Override
    public void setRtcEventHandler(IHYRtcEventHandler eventHandler) {
        rtcEventHandler = eventHandler;
    }

    @Override
    public long getSpeakerId() {
        return 0;
    }

    @Override
    public void subscribeStream(boolean audio, boolean video) {
    }

    @Override
    public void updateCloudGameInfo(HYConstant.HYCloudGameInfo gameInfo) {
    }

}
