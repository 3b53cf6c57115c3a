package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.MediaEvent;

import java.util.HashMap;
import java.util.List;

/**
 * VOD event callbacks with empty default bodies. A subclass overrides only what it needs, and the
 * rest are ignored.
 */
public abstract class IHYVodPlayerEventHandler extends IHYPlayerEventHandler{
    /**
     * event callback, current state changed
     * @param HYPlayer
     * @param state
     */
    public void onStateChanged(HYPlayer HYPlayer, HYConstant.VodPlayState state) {}

    /**
     * event callback, statistics
     * @param key
     * @param statistics
     */
    public void onStatistic(HYConstant.VodStatisticsKey key, HashMap<String, Long> statistics) {}

    /***
     *
     * @param HYPlayer
     * @param width
     * @param height
     */
    public void onVideoSizeChanged(HYPlayer HYPlayer, int width, int height) {}

    /**
     * m3u8 needs to be updated
     * @param HYPlayer
     * @param time
     */
    public void onNeedUpdateM3u8(HYPlayer HYPlayer, HYConstant.VodLiveM3u8UpdateDuration time) {}

    public void onVodLiveDomainChange(HYPlayer HYPlayer, int domainIndex) {}


    /**
     * when buffering changed
     * @param HYPlayer
     * @param buffering
     */
    public void onBufferingChanged(HYPlayer HYPlayer, int buffering) {}

    /**
     *
     * @param process_time
     */
    public void onCacheRomTime(int process_time) {}

    /**
     * The offset, stride, plane counts and per-plane sizes describe how to read data. length
     * bounds the usable bytes.
     */
    public void onDecodedVideoData(HYPlayer HYPlayer, int offset ,int stride ,int planes ,int[] stride_size, int[] plane_size ,int length ,byte[] data) {}

    /**
     * Overrides the parent callback with a no-op, so decoded audio is ignored unless a subclass
     * overrides it again.
     */
    @Override
    public void onDecodedAudioData(int offset, int length, int total, byte[] data) {}

    /**
     * callback for vod record
     */
    @Override
    public void onRecorderRecord(int type, String file, int err) {}

    /**
     * callback for vod record status
     * @param recording
     * @param mEntity
     * @param t0req
     * @param path
     */
    @Override
    public void onRecorderStatus(int recording, int mEntity, int t0req, String path) {}


    public  void onPreloadInfo(String key) {}

    /**
     * tsInfo has the same type that HYVodStreamConfig.setTsInfo accepts.
     */
    public void onPlayerExitInfo(HYPlayer mPlayer, int captureType, HyVodPlayerTsInfo tsInfo) {}

    /**
     *
     * @param HYPlayer
     * @param switchPosition
     */
    public  void onPlaybackTimeChanged(HYPlayer HYPlayer, long switchPosition) {}



    /**
     *
     * @param HYPlayer
     * @param switchPosition
     */
   public void onCacheTimeChanged(HYPlayer HYPlayer, long switchPosition) {}

    /**
     *
     * @param HYPlayer
     * @param duration
     */
    public void onPlaybackTotalTime(HYPlayer HYPlayer, long duration) {}

    public void onSwitchingState(HYPlayer HYPlayer, HYConstant.SwitchingState switchState ) {}

    /**
     * The boolean parameter is named HYPlayer. Unlike the other callbacks, it carries no player
     * reference.
     */
    public void onVodSwitchComplete(boolean HYPlayer ) {}

    public void onNowPlayCodeRateType(HYPlayer HYPlayer, long type, String desc) {}


    public  void onCanSwitchingTypes(HYPlayer HYPlayer, List<Long> switchTypes) {}

    public void onPlayRenderInfo(HYPlayer HYPlayer, int renderTime) {}

    public void onPlayerFirstRenderTime(HYPlayer HYPlayer, long firstRenderTime) {}

    public void onVideoRotateAngle(int videoRotate) {}

    /**
     * errorExtra is passed next to the enum code and holds additional int detail.
     */
    public void onVodError(HYPlayer HYPlayer, HYConstant.VodErrorCode errorCode, int errorExtra ) {}

    /**
     * nSeekTime is an int, while seekTo takes a long in milliseconds.
     */
    public void vodPlayerSeekComplete(boolean vodSeekComplete, int nSeekTime) {}

    public void vodPlayerFilelistInfo(List<MediaEvent.HYVodFilelistInfo> vodList) {}

}
