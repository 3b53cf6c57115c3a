package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.Rtc.HYPlayer;
import com.dallevex.sdk.newapi.Rtc.IHYRtcEventHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the live and RTC player of the native live media SDK (the media engine is not part
 * of this build): it keeps the group it joined and its settings, but receives no stream.
 */
public class HYLivePlayerImp extends HYPlayerImp implements HYLivePlayer, HYPlayer {

    private String groupId;
    private IHYRtcEventHandler rtcEventHandler;
    private HYMediaPlayer.OnSeiDataListener seiDataListener;
    private MosaicVideoCallback mosaicVideoCallback;
    private Map streamMessages = new HashMap();
    private Map heartbeatReport = new HashMap();
    private int speakerVolume;

    public HYLivePlayerImp(HYPlayerInitParam initParam) {
        super(initParam);
    }

    /** Starts on the stream messages set before, picking the stream by them. */
    public void startPlay2(boolean isHighBitrate, HYConstant.PULL_STREAM_REASON reason) {
        start(streamName, reason);
    }

    public void startPlay(String url, int lineStreamType, int hlsAbr, int lowLatency,
            HYConstant.PULL_STREAM_REASON reason, Vector bitRateList) {
        start(url, reason);
    }

    public void setStreamMessages(Map streamMessages) {
        this.streamMessages = streamMessages;
    }

    public void updateAllStreamParamsInAutoBitrate(Map allStreamParams) {
    }

    public void setSdkHeartbeatReport(Map heartbeatReport) {
        this.heartbeatReport = heartbeatReport;
    }

    public void setOnUiBegin(boolean on, long timeout) {
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        seiDataListener = listener;
    }

    @Override
    public void setMosaicVideoCallback(MosaicVideoCallback callback) {
        mosaicVideoCallback = callback;
    }

    /** No engine draws a mosaic: nothing is applied, and 0 is the engine's plain result. */
    public int mosaicVideoFrames(HYConstant.DtsType dtsType, long roomId, long anchorUid, long sessionId,
            HYConstant.HySafeRoiMaskProto roiMask, HashMap extraParams) {
        return 0;
    }

    public void updateMosaicBlurriness(int blurriness) {
    }

    public void clearAllMosaicInfo() {
    }

    /** The dts of the frame on screen; none while nothing is decoded. */
    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        return new HYConstant.HyDtsInfo();
    }

    public int getSpeakerVolume() {
        return speakerVolume;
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
