/*
 * Tracks replay playback for a live room and requests real-time replay addresses. From
 * construction until onCleared it observes the shared living_player_state_change stream. It turns
 * player status changes into events on a LivingPlayCallBackTimeProxy and into muteLiveData values.
 * Time reports come back through onTimeUpdate, which republishes one shared LivingPlaybackBean.
 * requestRealtimeReplay throttles itself, and it either publishes the response or, for two player
 * states, retargets the replay player directly.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.utils.LivingPlayCallBackTimeProxy;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.living_room.bean.LivingPlaybackBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.URL;
import java.util.Locale;

public class LivingPlayBackViewModel extends ViewModel implements LivingPlayCallBackTimeProxy.OnTimeUpdateListener {

    /**
     * Receives the replay response, or null when the request failed, the response was null, or
     * iCode was 3800. It is not updated for player states 116 and 117.
     */
    public final MutableLiveData<GetRealtimeReplayRsp> replayResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Float> playbackStateLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    private ILivingRoomModel roomModel;
    /**
     * Set true by a start status or by setLiveStarted; until then onTimeUpdate drops every report.
     */
    public boolean liveStarted;
    public LivingPlaybackBean playbackBean;
    private LivingPlayCallBackTimeProxy playCallBackTimeProxy;
    private Observer<LivingEvent.OnLivingStatusChanged> statusObserver;
    /**
     * Emits the same playbackBean instance on every update, so observers read the current fields
     * rather than a snapshot.
     */
    public final NiMoMuteLiveData<LivingPlaybackBean> playbackLiveData;

    public final NiMoMuteLiveData<Boolean> muteLiveData;

    public final NiMoMuteLiveData<Boolean> visibleLiveData;

    //回听时，同一时间内只能去查询一次
    private boolean requestPending;
    /**
     * Completion time of the last replay request in milliseconds. It starts at 0, so the first
     * request is never throttled.
     */
    private long lastRequestTime;
    public boolean paused;

    public LivingPlayBackViewModel() {
        this.roomModel = new LivingRoomModelImpl();
        playbackBean = new LivingPlaybackBean();
        playCallBackTimeProxy = new LivingPlayCallBackTimeProxy(1000);
        playCallBackTimeProxy.setOnTimeUpdateListener(this);

        muteLiveData = new NiMoMuteLiveData<>();
        playbackLiveData = new NiMoMuteLiveData<>();
        visibleLiveData = new NiMoMuteLiveData<>();
        paused = false;
        visibleLiveData.setValue(true);

        // Stopped, line-failure and channel-failure statuses send -99016 and set muteLiveData
        // false. Start statuses set liveStarted, send -99011 and set muteLiveData true. Loading
        // statuses send -99010, and any other status is ignored.
        statusObserver = livingStatusChanged -> {
            if (livingStatusChanged!=null){
                if (livingStatusChanged.status.equals(LivingStatus.Live_Stopped)
                        || livingStatusChanged.status.equals(LivingStatus.GetLineFailed) || livingStatusChanged.status.equals(LivingStatus.Channel_Failed)){
                    playCallBackTimeProxy.onPlayerEvent(-99016,NiMoBundlePool.obtain());
                    muteLiveData.setValue(false);
                } else if (livingStatusChanged.status.equals(LivingStatus.Live_Start)
                || livingStatusChanged.status.equals(LivingStatus.Video_Start)){
                    liveStarted = true;
                    playCallBackTimeProxy.onPlayerEvent(-99011,NiMoBundlePool.obtain());
                    muteLiveData.setValue(true);

                } else if (livingStatusChanged.status.equals(LivingStatus.Video_Loading)||livingStatusChanged.status.equals(LivingStatus.Video_Loading_Slow)){
                    playCallBackTimeProxy.onPlayerEvent(-99010,NiMoBundlePool.obtain());
                }

            }
        };

        // observeForever is not bound to a lifecycle, so the registration lasts until onCleared
        // removes this exact statusObserver instance.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("living_player_state_change", LivingEvent.OnLivingStatusChanged.class)
                .observeForever(statusObserver);
    }

    @Override
    public void onTimeUpdate(int curr, int duration, int bufferPercentage) {
        if(!liveStarted)return;
        playbackBean.curr = curr;
        playbackBean.bufferPercentage = bufferPercentage;
        playbackBean.duration = duration;
        playbackLiveData.setValue(playbackBean);
    }

    public void requestRealtimeReplay(final long anchorId, final int interval, final int videoType, NiMoPlayState playState){
        // Example: if the last request completed at 10000 ms, a call at 10600 returns silently and
        // a call at 11000 goes ahead. A call made while a request is in flight is also dropped,
        // not queued.
        if (requestPending || System.currentTimeMillis() - lastRequestTime < 1000) {
            return;
        }
        requestPending = true;
        LogUtil.info("LivingPlayBackViewModel", String.format(Locale.ENGLISH,"getRealtimeReplay anchorId:%d interval:%d videoType:%d", anchorId, interval, videoType));
        disposables.add(roomModel.getRoomRank(anchorId, interval, videoType).subscribe(new Consumer<GetRealtimeReplayRsp>() {
            @Override
            public void accept(GetRealtimeReplayRsp getRealtimeReplayRsp) throws Exception {
                if (getRealtimeReplayRsp != null){
                    // iCode 3800 is logged as not supported and published as null, the same as a
                    // null response or an error.
                    if (3800 ==  getRealtimeReplayRsp.iCode){
                        LogUtil.info("LivingPlayBackViewModel", "getRealtimeReplay NOT_SUPPORT");
                        replayResultLiveData.setValue(null);
                    }else {
                        LogUtil.info("LivingPlayBackViewModel", String.format(Locale.ENGLISH,"getRealtimeReplay iCode:%d iStartTime:%d iEndTime:%d iVideoType:%d", getRealtimeReplayRsp.iCode, getRealtimeReplayRsp.iStartTime, getRealtimeReplayRsp.iEndTime, getRealtimeReplayRsp.iVideoType));
                        //判断是否是切换url
                        if (playState != null) {
                            // State 117 releases the replay player and starts a new one on the
                            // returned URL. State 116 swaps the URL and its host into the existing
                            // player, and does nothing if there is none. Neither case publishes to
                            // replayResultLiveData.
                            if (playState.state == 117){
                                LogUtil.info("LivingPlayBackViewModel", "REALTIME_REPLAY_DOMAIN_CHANGE Response");
                                LivingMediaSessionManager.getInstance().releaseReplayPlayer();
                                LivingMediaSessionManager.getInstance().playReplay(getRealtimeReplayRsp.sURL, getRealtimeReplayRsp.iVideoType, playState.extra);
                            }else if (playState.state == 116){
                                LogUtil.info("LivingPlayBackViewModel", "REALTIME_REPLAY_UPDATE_M3U8 Response");
                                String url = getRealtimeReplayRsp.sURL;
                                RoomReplayPlayer player = LivingMediaSessionManager.getInstance().getReplayPlayer();
                                if (player != null) {
                                    URL m3Url = new URL(url);
                                    player.resetUrl(url, m3Url.getHost());
                                }
                            } else {
                                replayResultLiveData.setValue(getRealtimeReplayRsp);
                            }
                        } else {
                            replayResultLiveData.setValue(getRealtimeReplayRsp);
                        }
                    }

                }else {
                    replayResultLiveData.setValue(null);
                }

                // Both callbacks clear the pending flag and record the time, so the 1000 ms window
                // is measured from completion, not from the request.
                requestPending = false;
                lastRequestTime = System.currentTimeMillis();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.debugWithTag("LivingPlayBackViewModel","getRealtimeReplay error: " + throwable.getMessage());
                replayResultLiveData.setValue(null);
                requestPending = false;
                lastRequestTime = System.currentTimeMillis();
            }
        }));
    }


    public void setLiveStarted(boolean liveStarted) {
        this.liveStarted = liveStarted;
    }

    public void setTimeProxyEnabled(boolean setTimerEnabled) {
        if (playCallBackTimeProxy != null) {
            playCallBackTimeProxy.setTimerEnabled(setTimerEnabled);
        }

    }


    /**
     * Unlike onTimeUpdate, this ignores liveStarted and leaves bufferPercentage as it was.
     */
    public void updatePlaybackProgress(int curr, int duration) {
        if (playbackBean != null) {
            playbackBean.curr = curr;
            playbackBean.duration = duration;
            playbackLiveData.setValue(playbackBean);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
        }
        // Turns off the proxy timer and unregisters the bus observer, so neither calls into this
        // ViewModel after it is cleared.
        setTimeProxyEnabled(false);
        NiMoMessageBus.getInstance().
                getOrCreateObservable("living_player_state_change",LivingEvent.OnLivingStatusChanged.class).
                removeObserver(statusObserver);
    }
}
