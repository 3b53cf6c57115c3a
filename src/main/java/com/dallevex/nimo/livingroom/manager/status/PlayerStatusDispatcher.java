/*
 * Turns raw player state codes into LivingStatus alerts and keeps a coarse LiveStatus of END,
 * PLAYING or LOADING. onPlayerStateChanged does nothing for a null state or while
 * LivingDataSessionManager reports an active session. Otherwise it maps each known code to an
 * alert through dispatchAlert, and some codes also move currentStatus. Alerts are posted only
 * after setUiUpdateEnabled(true), but state tracking runs either way.
 */
package com.dallevex.nimo.livingroom.manager.status;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoPlayState;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;

public class PlayerStatusDispatcher {
    private static final String TAG = "PlayerStatusDispatcher";

    /**
     * Starts false, so every alert is dropped until setUiUpdateEnabled(true), while currentStatus
     * keeps updating.
     */
    private boolean uiUpdateEnabled = false;

    /**
     * Starts as PLAYING; ShowRoomStatusHandler.setMultiCodeMode reads it through getCurrentStatus.
     */
    private LiveStatus currentStatus = LiveStatus.PLAYING;

    /**
     * Posts one event object to two channels: the "living_player_state_change" observable and
     * EventBusManager, which receives it only if it has a subscriber.
     */
    private void dispatchAlert(LivingStatus livingStatus) {
        if (!uiUpdateEnabled) {
            return;
        }

        LogUtil.debugFormat(TAG, "alertUIUpdated, %s", livingStatus);
        LivingEvent.OnLivingStatusChanged changed = new LivingEvent.OnLivingStatusChanged(livingStatus);

        NiMoMessageBus.getInstance().getOrCreateObservable("living_player_state_change", LivingEvent.OnLivingStatusChanged.class).post(changed);

        EventBusManager.postIfHasSubscriber(changed);
    }

    public LiveStatus getCurrentStatus() {
        return currentStatus;
    }



    public enum LiveStatus {
        END, PLAYING, LOADING
    }


    public void onPlayerStateChanged(NiMoPlayState playState) {
        if (playState == null) {
            return;
        }

        // While a data session is active the whole mapping is skipped, so neither currentStatus
        // nor any alert changes.
        if (!LivingDataSessionManager.getInstance().isSessionActive()) {
            LogUtil.debugWithTag(TAG, "onVideoPlayerStatusChanged, status: " + playState.state);
            // Once END is reached, codes 102 and 103 (Live_Stopped and Video_Loading below) return
            // early, so in this method only 101 or 118 can leave END. For example, END followed by
            // 103 stays END and posts nothing.
            if (currentStatus == LiveStatus.END) {
                int status = playState.state;
                // 已结束时忽略加载和停播状态
                if (status == 103 || status == 102) {
                    LogUtil.debugFormat(TAG, "current is not live begin status, return\uff0c\uff0c\uff0c %s", status);
                    return;
                }
            }

            // Codes 109, 108, 105, 112 and 107 post alerts without touching currentStatus;
            // unlisted codes fall to default and change nothing.
            switch (playState.state) {
                case 101:
                case 118: {
                    currentStatus = LiveStatus.PLAYING;
                    dispatchAlert(LivingStatus.Video_Start);
                }
                break;

                case 109:
                    dispatchAlert(LivingStatus.Video_Change_Decode);
                    break;

                case 108:
                    dispatchAlert(LivingStatus.Video_Bitrate);
                    break;

                case 113:
                    currentStatus = LiveStatus.END;
                    dispatchAlert(LivingStatus.Video_Error);
                    break;

                case 102:
                    currentStatus = LiveStatus.END;
                    dispatchAlert(LivingStatus.Live_Stopped);
                    break;

                case 105:
                case 112:
                    dispatchAlert(LivingStatus.Channel_Starting);
                    break;

                case 107:
                    dispatchAlert(LivingStatus.Video_Carton);
                    break;

                case 103:
                    currentStatus = LiveStatus.LOADING;
                    dispatchAlert(LivingStatus.Video_Loading);
                    break;

                default:
                    break;
            }
        }
    }

    public void setUiUpdateEnabled(boolean b) {
        uiUpdateEnabled = b;
    }

    /**
     * Sets the status directly, bypassing the END filter and the code mapping in
     * onPlayerStateChanged.
     */
    public void setCurrentStatus(LiveStatus current) {
        this.currentStatus = current;
    }
}
