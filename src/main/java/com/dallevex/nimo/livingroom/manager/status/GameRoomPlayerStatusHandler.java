/*
 * Maps living-status events for the game living room onto alerts shown by a LivingStatusSwitcher
 * over the given container, and records the resulting status for callers. Some alerts appear at
 * once. The channel-joining spinner and slow loading are scheduled through the switcher's delayed
 * show and come back through onDelayAlertShow, which then picks the alert. A playback-status flag
 * on the message bus decides, in two places, whether the switcher's showAlertOnly or showAlert is
 * used. The listener is told when loading is shown, when video starts and when the live stops.
 * pauseAlert only drops pending delayed alerts, and destroyAlert tears down the switcher.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.widget.FrameLayout;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import huya.com.libcommon.R;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

/**
 * 直播视频的状态处理类
 * <p/>
 * 用法 {@link #connect()}对其进行连接，即创建时调用
 * {@link #disconnect()} 析构时呼叫
 * 生命周期管理 {@link #pauseAlert()}暂停 {@link #destroyAlert()} 销毁 {@link #onAlertUpdated(LivingEvent.OnLivingStatusChanged)}
 * 事件管理 接受OnLivingStatusChanged
 */
public class GameRoomPlayerStatusHandler extends BasePlayerStatusHandler implements LivingStatusSwitcher.AlertSwitchListener {
    private final static String TAG = "GameRoomPlayerStatusHandler";
    private LivingStatusSwitcher switcher = null;
    /**
     * The last status reached. Video_Loading reads it to decide whether to show loading and in
     * which form.
     */
    private LivingStatus currentStatus = LivingStatus.InValid;
    /**
     * Set when Video_Start arrives and never reset here, so it reports whether video has started
     * at least once.
     */
    private boolean videoStarted = false;
    /**
     * Delay before the channel-joining spinner appears. The default is 5000 ms, and the
     * constructor replaces it with the dynamic config value delay_loading_time_game.
     */
    private long delayLoadingTime = 5000;

    public GameRoomPlayerStatusHandler(FrameLayout container) {
        initAlertSwitcher(container);
        delayLoadingTime = DynamicConfigManager.getInstance().getLong("delay_loading_time_game", 5_000L);
    }

    @Override
    public void onDelayAlertCancel(LivingAlertId id) {
        LogUtil.info(TAG, "onDelayAlertCancel," + id);
    }

    @Override
    public void onDelayAlertShow(LivingAlertId id, String alertValue) {
        // Runs when a delayed alert fires. VideoLoadFailed and VideoLoadingSlow are shown as
        // named. Both VideoLoading and ChannelStarting end in the loading spinner, and each
        // records its own status.
        if (id == LivingAlertId.VideoLoadFailed) {//Video_Error
            switcher.showAlert(LivingAlertId.VideoLoadFailed);
        } else if (id == LivingAlertId.VideoLoadingSlow) {//Video_Loading_Slow
            // A null flag counts as false. When playback status is flagged, showAlertOnly is used;
            // otherwise showAlert is used.
            Boolean value = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
            boolean status = false;
            if (value != null && value) {
                status = true;
            }
            if (status) {
                switcher.showAlertOnly(LivingAlertId.VideoLoadingSlow);
            } else {
                switcher.showAlert(LivingAlertId.VideoLoadingSlow);
            }
        } else if (id == LivingAlertId.VideoLoading) {
            //显示加载中
            switcher.showAlert(LivingAlertId.VideoLoading);
            currentStatus = LivingStatus.Video_Loading;
        } else if (id == LivingAlertId.ChannelStarting) {
            //显示加载中
            switcher.showAlert(LivingAlertId.VideoLoading);
            // After this returns, the switcher chains a VideoLoadFailed delay of 19000 ms for the
            // ChannelStarting id.
            currentStatus = LivingStatus.Channel_Starting;
        }

        LogUtil.infoFormat(TAG, "onDelayAlertShow alertValue:%s", alertValue);
    }

    /**
     * Cancels any delayed alert and empties the switcher's alert cache. After this the switcher no
     * longer changes which alert is visible.
     */
    public void destroyAlert() {
        LogUtil.infoFormat(TAG, "alert helper destroy, this = %s", this);
        switcher.destroy();
    }

    /**
     * 用于获取当前的播放状态
     */
    public LivingStatus getCurrentStatus() {
        return currentStatus;
    }

    public boolean isVideoStarted() {
        return videoStarted;
    }

    /**
     * Drops a pending delayed alert and leaves the visible alert in place.
     */
    public void pauseAlert() {
        switcher.pause();
    }

    @Override
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged status) {
        if (status == null) {
            return;
        }
        LogUtil.infoFormat(TAG, "onAlertUpdated, %s", status.status);
        switch (status.status) {
            // Because this status is recorded, later Video_Loading events are ignored until
            // another status replaces it.
            case Video_Play_Status:
                currentStatus = LivingStatus.Video_Play_Status;
                switcher.showAlert(LivingAlertId.VideoPlayStatus);
                break;
            case Channel_Starting:
                LogUtil.info(TAG, "Channel_Starting");
                currentStatus = LivingStatus.Channel_Starting;
                // No spinner appears at once. It shows after delayLoadingTime unless another
                // switcher call cancels the delay first.
                showJoinChannelProgress();
                break;
            case Channel_Success:
                LogUtil.info(TAG, "Channel_Success");
                currentStatus = LivingStatus.Channel_Success;
                break;
            // A failed channel join and a failed line fetch both show the recommend alert and are
            // recorded as Channel_Failed.
            case Channel_Failed:
            case GetLineFailed:
                onJoinChannelFail();
                currentStatus = LivingStatus.Channel_Failed;
                break;
            case Video_Stop_Not_Mobile:
                // Shows the loading alert and leaves the recorded status unchanged.
                switcher.showAlert(LivingAlertId.VideoLoading);
                break;
            case Video_Loading:
                // 已经出播放状态了，不显示loading
                if (currentStatus == LivingStatus.Video_Play_Status) {
                    return;
                }
                // 显示 视频激活的时候
                if (currentStatus == LivingStatus.Video_Start || switcher.getCurrentAlertId() == LivingAlertId.VideoLoadingSlow) {
                    String resolutionName = LivingUtils.getSelectedResolutionName();
                    if (CommonApplication.getContext().getResources().getString(R.string.livingroom_origin).equals(resolutionName)) {
                        LogUtil.info(TAG, "show Video_Loading");
                        currentStatus = LivingStatus.Video_Loading;
                        switcher.showAlertOnly(LivingAlertId.VideoLoading);
                    } else {
                        LogUtil.info(TAG, "show Video_Loading_Slow");
                        currentStatus = LivingStatus.Video_Loading_Slow;
                        showSlowLoading();
                    }
                } else {
                    LogUtil.info(TAG, "show Video_Loading");
                    currentStatus = LivingStatus.Video_Loading;
                    switcher.showAlert(LivingAlertId.VideoLoading);
                }
                // Fires for every Video_Loading that is not ignored, including the delayed
                // slow-loading path where nothing is visible yet.
                if (null != listener) {
                    listener.onAlertShown();
                }
                break;
            case Video_Carton:
                LogUtil.info(TAG, "Video_Carton");
                break;
            case Video_Error://视频流去拿流失败
                LogUtil.info(TAG, "Video_Error");
                currentStatus = LivingStatus.Video_Error;
                switcher.showAlert(LivingAlertId.VideoLoadFailed);
                break;
            case Video_Change_Decode:
                LogUtil.info(TAG, "Video_Change_Decode");
                break;
            case Video_Start://拉流流程成功
                LogUtil.debug(TAG, "onVideoStarting 00");
                currentStatus = LivingStatus.Video_Start;
                videoStarted = true;
                // hideAlert also cancels a pending delayed alert, such as the join spinner or slow
                // loading.
                switcher.hideAlert();
                if (null != listener) {
                    listener.onAlertHidden();
                }
                break;
            case Live_Stopped:
                RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
                if (null != listener)
                    listener.onAlertReset();

                Boolean aBoolean = (Boolean) NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).getValue();
                boolean status1 = false;
                if (aBoolean != null && aBoolean) {
                    status1 = true;
                }

                // With host room data present and the playback flag false, the no-video alert is
                // shown. Otherwise the playback status view is shown.
                if (roomBean != null && !status1) {
                    //显示无视频直播间，
                    currentStatus = LivingStatus.LiveNoVideo;
                    switcher.showAlert(LivingAlertId.LivingNoVideo);
                } else {
                    currentStatus = LivingStatus.Video_Play_Status;
                    switcher.showAlertOnly(LivingAlertId.VideoPlayStatus);
                }
                break;
            case NetWorkUnavailable:
                switcher.showAlert(LivingAlertId.NetWorkUnavailable);
                currentStatus = LivingStatus.NetWorkUnavailable;
                break;
            default:
                break;
        }

        super.onAlertUpdated(status);
    }


    private void onJoinChannelFail() {
        LogUtil.info(TAG, "enter doJoinChannelFail");
        // Checks that the switcher exists before showing the recommend alert.
        if (null != switcher) {
            switcher.showAlert(LivingAlertId.Recommend);
        }

    }

    private void showJoinChannelProgress() {
        LogUtil.debug(TAG, "doShowJoinChannelProgress");
        switcher.showAlertDelay(LivingAlertId.ChannelStarting, delayLoadingTime, "");
    }

    private void initAlertSwitcher(FrameLayout container) {
        LogUtil.info(TAG, "enter initAlertSwitcher");
        // The game room type makes LivingStatusManager build the game slow-loading view.
        switcher = new LivingStatusSwitcher(container, LivingStatusSwitcher.AlertFromType.Game_Living_Room);
        switcher.setListener(this);
    }

    private void showSlowLoading() {
        // 2s内是否出了播放回调后显示Video_Loading_Slow
        switcher.showAlertDelay(LivingAlertId.VideoLoadingSlow, 2000L, "");
    }
}
