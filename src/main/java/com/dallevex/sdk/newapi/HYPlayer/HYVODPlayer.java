package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.api.HyVodPlayerInfo;

import java.util.List;

/**
 * VOD player API on top of HYPlayer. It adds file-list playback, stream switching, media export,
 * preload and live-VOD URL updates. playFilelist takes a long seek position, but playFilelistEX
 * takes an int, so positions beyond int range only reach the first one.
 */
public interface HYVODPlayer extends HYPlayer {

    /**
     * Gif is the only export type declared.
     */
    enum ExportType {
        Gif,
    }

    /**
     * Success sits beside the failure values, while ExportCallback reports success through
     * completeCallback and failures through errorCallback.
     */
    enum ExportResult {
        Success,
        Busy,
        DecodingError,
        OutputNotReachable
    }

    interface ExportCallback {
        void completeCallback(String filename);
        void errorCallback(ExportResult result);
        void progressCallback(float progress);
    }



    /**
     * start playFilelist
     * @param streamId streamId
     * @param seekPosition play position from this
     */
    void playFilelist(String streamId, long seekPosition);

    /**
     * start playFilelist ex
     * @param streamId streamId
     * @param seekPosition play position from this
     * @param bitrateType bit rate type
     */
    void playFilelistEX(String streamId, int seekPosition, long bitrateType);

    /**
     * replay
     * @param streamId
     * @param seekPosition
     */
    void replay(String streamId, long seekPosition);

    /**
     * change Stream
     * @param url stream url
     * @param config stream config
     * @return
     */
    long switchStream(String url, HYVodStreamConfig config);



    /**
     * pause playback.
     */
    void pause();

    /**
     * Resume playback
     */
    void resume();

    /**
     * loop play on or off
     */
    void setLoopPlay(boolean loop);

    long getPlayCodeRate();

    /**
     * seek to new position
     * @param millisecond target time
     */
    void seekTo(long millisecond);



    /**
     * get total time
     */
    public long getTotalTime();

    public long getPlaybackTime();



    /**
     * get VOD player state
     * @return state
     */
    HYConstant.VodPlayState getPlayState();

    void setOnUiBegin(boolean on, long timeout);

    /**
     * set additional information for uri.
     * @param key
     * @param value
     */
    void setAdditionalType(String key, long value);

    /**
     * exportMedia
     * @param config
     */
    boolean exportMedia(HYVODExportConfig config, HYVODExportListener listener);
    void stopExport(boolean del);

    void setTrickPlaySpeed(int speed);
    void resetHttpDnsIps ( List<String> uiIpLists );

    /**
     * Takes a boxed Long while getPlayCodeRate returns a primitive long, so the two do not
     * round-trip without unboxing.
     */
    void setPlayCodeRate(Long range);

    /**
     *
     * @return HyVodPlayerInfo
     */
    HyVodPlayerInfo getPlayerInfo();
    /**
     *
     *
     * @param url 预加载直播地址
     * @param config
     */
    void startPreload (String url, HYVodStreamConfig config);

    /**
     *
     *
     * @param url 停止预加载直播地址
     */
    void stopPreload (String url);

    /**
     *
     * @param liveUrl
     * @param vodUrl
     */
    void updateLiveVodUrl (String liveUrl, String vodUrl);
}
