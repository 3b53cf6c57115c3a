/*
 * Translates raw player play-state codes into LivingStatus events and tracks a coarse LiveStatus
 * for the session. onVideoPlayerStatusChanged filters out events that are ignored by session flags
 * or arrive after the stream ended, handles a missing network first, and then maps each code to a
 * status. It passes that status to notifyStatusChanged, which records it in livingStatus and posts
 * an OnLivingStatusChanged event through EventBusManager, either sticky or normal. The Bundle
 * overload also posts the event to the "living_player_state_change" observable. liveStatus is read
 * by other classes, for example in setMode of the show-room helper.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.os.Bundle;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.entity.LiveChannelConstant;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

/**
 * Class  :处理直播状态
 */

public class LivingStatusHelper {

    private static final String TAG = "LivingStatusHelper";

    /**
     * 播放状态，用于判断当前的播放状态
     */
    private LiveStatus liveStatus = LiveStatus.DEFAULT;
    /**
     * 所有页面显示状态在此变量中保存
     */
    private LivingStatus livingStatus = LivingStatus.InValid;//页面状态

    public LiveStatus getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(LiveStatus liveStatus) {
        this.liveStatus = liveStatus;
    }

    public LivingStatus getLivingStatus() {
        return livingStatus;
    }

    /**
     * Only this overload also pushes the event to the message bus observable, and only when
     * getObservable returns non-null. The text and error-code overloads just post to
     * EventBusManager.
     */
    public void notifyStatusChanged(LivingStatus status, boolean isStick, Bundle bundle) {
        LogUtil.info("LivingStatusHelper", "onAlertUpdated, %s", status);
        this.livingStatus = status;
        LivingEvent.OnLivingStatusChanged event = new LivingEvent.OnLivingStatusChanged(status, bundle);

        NiMoObservable<LivingEvent.OnLivingStatusChanged> livingPlayerStateChange = NiMoMessageBus.getInstance().getObservable("living_player_state_change", LivingEvent.OnLivingStatusChanged.class);
        if (livingPlayerStateChange != null) {
            livingPlayerStateChange.postValue(event);
        }

        if (isStick) {
            EventBusManager.postSticky(event);
        } else {
            EventBusManager.post(event);
        }
    }

    public void notifyStatusChanged(LivingStatus status, String text, boolean isStick) {
        LogUtil.info("LivingStatusHelper", "onAlertUpdated, %s", status);
        this.livingStatus = status;
        if (isStick) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(status, text));
        } else {
            EventBusManager.post(new LivingEvent.OnLivingStatusChanged(status, text));
        }
    }

    public void notifyStatusChanged(LivingStatus status, LiveChannelConstant.JoinFailed errorCode, boolean isStick) {
        LogUtil.info("LivingStatusHelper", "onAlertUpdated, %s", status);
        this.livingStatus = status;
        if (isStick) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(status, errorCode));
        } else {
            EventBusManager.post(new LivingEvent.OnLivingStatusChanged(status, errorCode));
        }
    }

    public void onVideoPlayerStatusChanged(NiMoPlayState playStatus, final Bundle bundle) {
        if (playStatus == null) {
            return;
        }
        // The status ignore flag drops every play state, including errors and stops.
        if (LivingDataSessionManager.getInstance().isStatusIgnored()) {
            return;
        }

        // Because && binds tighter than ||, once liveStatus is END, code 103 is always dropped,
        // and code 102 is dropped unless forceNotify is set. Other codes still go through.
        if (liveStatus == LiveStatus.END && (playStatus.playState == 103 || playStatus.playState == 102 && !playStatus.forceNotify)) {
            LogUtil.info("LivingStatusHelper", "current is not live begin status, return\uff0c\uff0c\uff0c %s", playStatus.playState);
            return;
        }

        LogUtil.debug("LivingStatusHelper", "onVideoPlayerStatusChanged, status: " + playStatus.playState);
        // With no network, the play state itself is never mapped. A NetWorkUnavailable status is
        // posted through NiMoLoaderManager instead, and isNetworkAlertIgnored is checked only when
        // that runnable runs.
        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (!LivingDataSessionManager.getInstance().isNetworkAlertIgnored()) {
                        LogUtil.debug("LivingStatusHelper", "onVideoPlayerStateChanged but network unavailable");
                        notifyStatusChanged(LivingStatus.NetWorkUnavailable, false, bundle);
                    }
                }
            });

            return;
        }

        LogUtil.debug("LivingStatusHelper", "onVideoPlayerStatusChanged, status: " + playStatus.playState);

        // Codes not listed here produce no event and leave liveStatus unchanged. Codes 105 and 112
        // both map to Channel_Starting.
        switch (playStatus.playState) {
            case 103:
                this.liveStatus = LiveStatus.LOADING;
                // Moves to LOADING even when showVideoLoading then suppresses the event because
                // loading is ignored.
                showVideoLoading(bundle);
                break;
            case 101:
                this.liveStatus = LiveStatus.DEFAULT;
                notifyStatusChanged(LivingStatus.Video_Start, false, bundle);
                break;
            case 113:
                this.liveStatus = LiveStatus.END;
                notifyStatusChanged(LivingStatus.Video_Error, false, bundle);
                break;
            case 107: // 视频卡顿
                notifyStatusChanged(LivingStatus.Video_Carton, false, bundle);
                break;
            case 108: // 视频码率变化
                notifyStatusChanged(LivingStatus.Video_Bitrate, false, bundle);
                break;
            case 109:
                notifyStatusChanged(LivingStatus.Video_Change_Decode, false, bundle);
                break;
            case 102:
                this.liveStatus = LiveStatus.END;
                notifyStatusChanged(LivingStatus.Live_Stopped, false, bundle);

                break;
            case 105:
                notifyStatusChanged(LivingStatus.Channel_Starting, false, bundle);
                break;
            case 112:
                notifyStatusChanged(LivingStatus.Channel_Starting, false, bundle);
                break;
            case 114:
                notifyStatusChanged(LivingStatus.Record_Status, false, bundle);
                break;

            case 115:
                notifyStatusChanged(LivingStatus.Record_Result, false, bundle);
                break;

        }

    }

    private void showVideoLoading(Bundle bundle) {
        LogUtil.debug("LivingStatusHelper", "show onVideoLoading");

        // When the session flags loading as ignored, no Video_Loading event is posted, although
        // liveStatus was already set to LOADING.
        if (!LivingDataSessionManager.getInstance().isLoadingIgnored()) {
            notifyStatusChanged(LivingStatus.Video_Loading, false, bundle);
        }
    }

    /**
     * Channel start is the only sticky post in this class. The posted status is Channel_Starting
     * or NetWorkUnavailable, depending on the network check.
     */
    public void notifyChannelStart(Bundle bundle) {
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {

            notifyStatusChanged(LivingStatus.Channel_Starting, true, bundle);
        } else {
            notifyStatusChanged(LivingStatus.NetWorkUnavailable, true, bundle);
        }
    }

    /**
     * 播放状态，直播中，视频加载中，播放结束
     */
    public enum LiveStatus {
        END, DEFAULT, LOADING
    }
}
