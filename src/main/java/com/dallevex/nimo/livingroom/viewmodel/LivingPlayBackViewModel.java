/*
 * Exposes the living-room player's progress and playing state as live data. The constructor makes
 * this class the listener of a LivingPlayCallBackTimeProxy. It also observes the
 * living_player_state_change message-bus channel, forwarding each player status to the proxy as an
 * event code and updating isPlaying. A room-bean subscription turns the proxy's timer on or off
 * according to the room's playback flag. Timer ticks fill the shared playbackBean only after a
 * start or record status has set playbackStarted, and onCleared undoes the subscription, timer and
 * observer.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.LivingPlaybackBean;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingPlayCallBackTimeProxy;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.hy.nimomediawrapper.base.NiMoBundlePool;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import huya.com.nimoarch.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class LivingPlayBackViewModel  extends BaseViewModel implements LivingPlayCallBackTimeProxy.OnTimeUpdateListener {
    private static final String TAG = "LivingBottomInfoFragment";

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Gate for onTimeUpdate; Live_Start, Video_Start or Record_Status set it, and this class never
     * resets it.
     */
    public boolean playbackStarted;
    /**
     * One instance is mutated and posted again on every update, so observers always receive the
     * same object.
     */
    public LivingPlaybackBean playbackBean = new LivingPlaybackBean();
    private LivingPlayCallBackTimeProxy timeProxy = new LivingPlayCallBackTimeProxy(1000);
    public final NiMoMuteLiveData<Boolean> isPlaying ;
    public final NiMoMuteLiveData<LivingPlaybackBean> playbackLiveData;
    public final NiMoMuteLiveData<Boolean> controlsVisible;
    public boolean isLive = false;


    private Observer<LivingEvent.OnLivingStatusChanged> livingStatusObserver;

    public LivingPlayBackViewModel() {
        timeProxy.setOnTimeUpdateListener(this);
        isPlaying = new NiMoMuteLiveData<>();
        playbackLiveData = new NiMoMuteLiveData<>();
        controlsVisible = new NiMoMuteLiveData<>();
        // Controls start visible; this class never changes the value afterwards.
        controlsVisible.updateValue(true);
        livingStatusObserver = new Observer() {
            @Override
            public void onChanged(@Nullable Object eventObject) {
                handleStatusChange((LivingEvent.OnLivingStatusChanged)eventObject);
            }

            public void handleStatusChange(@Nullable LivingEvent.OnLivingStatusChanged eventObject) {
                if (eventObject == null) {
                    return;
                }
                // Stop and failure statuses and the two start statuses each forward a fixed event
                // code to the time proxy and set isPlaying. Loading statuses forward a code too
                // but leave isPlaying alone, and Record_Status only sets playbackStarted.
                if (eventObject.status.equals(LivingStatus.Live_Stopped) || eventObject.status.equals(LivingStatus.GET_LINE_FAILED) || eventObject.status.equals(LivingStatus.Channel_Failed)) {
                    timeProxy.onPlayerEvent(-99016, NiMoBundlePool.obtain());
                    isPlaying.updateValue(false);
                } else if (eventObject.status.equals(LivingStatus.Live_Start) || eventObject.status.equals(LivingStatus.Video_Start)) {
                    playbackStarted = true;
                    timeProxy.onPlayerEvent(-99011, NiMoBundlePool.obtain());
                    isPlaying.updateValue(true);
                } else if (eventObject.status.equals(LivingStatus.Video_Loading) || eventObject.status.equals(LivingStatus.Video_Loading_Slow)) {
                    timeProxy.onPlayerEvent(-99010, NiMoBundlePool.obtain());
                } else if (eventObject.status.equals(LivingStatus.Record_Status)) {
                    if (!playbackStarted){
                        playbackStarted = true;
                    }
                }
            }
        };
        // The observer is kept in a field because onCleared must pass this same instance to
        // unregisterObserver.
        NiMoMessageBus.getInstance().getChannel("living_player_state_change", LivingEvent.OnLivingStatusChanged.class).registerObserver(livingStatusObserver);

        disposables.add(LivingRoomManager.getInstance().getRoomBeanObservable().subscribe(new Consumer<RoomBean>() {
            public void accept(RoomBean roomBean) throws Exception {
                if (roomBean == null) {
                    return;
                }
                // Any positive isPlayback value turns the timer on, and zero or below turns it
                // off; null room beans are skipped and change nothing.
                setPlaybackEnabled(roomBean.isPlayback() > 0);
            }

        }));
    }

    /**
     * Unlike onTimeUpdate, this ignores playbackStarted and leaves bufferPercentage unchanged.
     */
    public void setProgress(int curr, int duration) {
        if (playbackBean != null) {
            playbackBean.curr = curr;
            playbackBean.duration = duration;
            playbackLiveData.updateValue(playbackBean);
        }
    }

    public void setPlaybackEnabled(boolean enabled) {
        if (timeProxy != null) {
            timeProxy.setTimerEnabled(enabled);
        }
    }

    @Override
    public void onTimeUpdate(int curr, int duration, int bufferPercentage) {
        if (!playbackStarted){
            return;
        }
        playbackBean.curr = curr;
        playbackBean.bufferPercentage = bufferPercentage;
        playbackBean.duration = duration;
        playbackLiveData.updateValue(playbackBean);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null){
            // clear() disposes the room-bean subscription but, unlike dispose(), leaves the
            // container able to accept new ones.
            disposables.clear();
        }
        setPlaybackEnabled(false);

        NiMoMessageBus.getInstance().getChannel("living_player_state_change", LivingEvent.OnLivingStatusChanged.class).unregisterObserver(livingStatusObserver);

    }

}
