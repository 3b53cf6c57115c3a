package com.dallevex.sdk.newapi.internal;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.api.HyVodPlayerInfo;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;

import java.util.List;

/**
 * Stand-in for the VOD player of the native live media SDK (the media engine is not part of this
 * build): it follows the play state it is driven through and the position it is sought to, but
 * decodes nothing.
 */
public class HYVODPlayerImp extends HYPlayerImp implements HYVODPlayer {

    private HYConstant.VodPlayState playState = HYConstant.VodPlayState.Stop;
    private long playbackTime;
    private boolean loopPlay;
    private boolean audioMute;

    public HYVODPlayerImp(HYPlayerInitParam initParam) {
        super(initParam);
    }

    @Override
    public void start(String url, HYConstant.PULL_STREAM_REASON reason) {
        super.start(url, reason);
        playState = HYConstant.VodPlayState.Start;
    }

    @Override
    public void stop() {
        super.stop();
        playState = HYConstant.VodPlayState.Stop;
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    @Override
    public void playFilelist(String streamId, long seekPosition) {
    }

    @Override
    public void playFilelistEX(String streamId, int seekPosition, long bitrateType) {
    }

    @Override
    public void replay(String streamId, long seekPosition) {
    }

    @Override
    public long switchStream(String url, HYVodStreamConfig config) {
        return 0;
    }

    @Override
    public long getPlayCodeRate() {
        return 0;
    }

    @Override
    public long getTotalTime() {
        return 0;
    }

    @Override
    public void setOnUiBegin(boolean on, long timeout) {
    }

    @Override
    public void setAdditionalType(String key, long value) {
    }

    @Override
    public boolean exportMedia(HYVODExportConfig config, HYVODExportListener listener) {
        return false;
    }

    @Override
    public void stopExport(boolean del) {
    }

    @Override
    public void setTrickPlaySpeed(int speed) {
    }

    @Override
    public void resetHttpDnsIps(List<String> uiIpLists) {
    }

    @Override
    public void setPlayCodeRate(Long range) {
    }

    @Override
    public HyVodPlayerInfo getPlayerInfo() {
        return new HyVodPlayerInfo();
    }

    @Override
    public void startPreload(String url, HYVodStreamConfig config) {
    }

    @Override
    public void stopPreload(String url) {
    }

    @Override
    public void updateLiveVodUrl(String liveUrl, String vodUrl) {
    }

    @Override
    public void pause() {
        playState = HYConstant.VodPlayState.Paused;
    }

    @Override
    public void resume() {
        playState = HYConstant.VodPlayState.Playing;
    }

    @Override
    public void seekTo(long millisecond) {
        playbackTime = millisecond;
    }

    @Override
    public long getPlaybackTime() {
        return playbackTime;
    }

    @Override
    public HYConstant.VodPlayState getPlayState() {
        return playState;
    }

    @Override
    public void setLoopPlay(boolean loop) {
        loopPlay = loop;
    }
}
