/*
 * Drives on-screen alerts for a show-room channel from status events, in the same way as the
 * game-room handler but with anchor-aware end states and a mode flag. The constructor creates a
 * LivingStatusSwitcher registered with this object as listener, so delayed alerts return through
 * onDelayAlertShow. onAlertUpdated updates livingStatus, chooses alerts, notifies
 * alertShowListener, publishes "video_start" and "video_stop" flags on NiMoMessageBus, and then
 * passes the event to the base class. mode, set from outside, changes how loading and stop are
 * handled, and setMode can replay a start notification to the listener when the shared player is
 * already running.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.widget.FrameLayout;

import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingOnLeaveEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class  :Show Channel 处理直播状态 对单个Channel 状态进行处理 下发 status 切换频道需要重新new
 */

public class LivingShowStatusHelper extends BaseLivingMediaStatus implements LivingStatusSwitcher.AlertSwitchListener {

    private static final String TAG = "LivingShowStatusHelper";
    /**
     * 状态显示控制类，所有页面状态显示接口由此类提供
     */
    private LivingStatusSwitcher statusSwitcher = null;
    /**
     * Holds the message of the most recent Live_Stopped event. It is also passed along as the
     * value of the delayed LivingNoVideo alert.
     */
    private String anchorState;

    public LivingStatusSwitcher getStatusSwitcher() {
        return this.statusSwitcher;
    }

    public void setStatusSwitcher(LivingStatusSwitcher statusSwitcher) {
        // A switcher set here is not registered with this helper as its listener. Only
        // initAlertSwitcher does that.
        this.statusSwitcher = statusSwitcher;
    }

    /**
     * 所有页面显示状态在此变量中保存
     */
    private LivingStatus livingStatus = LivingStatus.InValid;//页面状态
    private boolean videoStarted = false; //视频是否已经开始播放

    /**
     * Defaults to 0. Values 2 and 3 change the Live_Stopped and Video_Loading handling below.
     */
    private int mode;

    public LivingShowStatusHelper(FrameLayout layout) {
        initAlertSwitcher(layout);
    }

    public LivingAlertId getCurrentAlertId() {
        return statusSwitcher.getCurrentAlertId();
    }

    public LivingStatus getLivingStatus() {
        return livingStatus;
    }

    public void setLivingStatus(LivingStatus livingStatus) {
        this.livingStatus = livingStatus;
    }

    public boolean isVideoStarted() {
        return videoStarted;
    }

    public void setVideoStarted(boolean videoStarted) {
        this.videoStarted = videoStarted;
    }

    public void destroyAlertHelper() {
        LogUtil.debug("LivingShowStatusHelper", "alert helper destroy, this = %s", this);
        statusSwitcher.destroy();
    }

    public void hideAlerts() {
        // Calls hideAlerts, which differs from clearAlerts below. Both delegate directly to the
        // switcher.
        statusSwitcher.hideAlerts();
    }

    public void clearAlerts() {
        statusSwitcher.clearAlerts();
    }

    public boolean isAlertShowing() {
        return statusSwitcher.isAlertShowing();
    }

    /**
     * 初始化显示界面
     */
    private void initAlertSwitcher(FrameLayout layout) {
        LogUtil.error("LivingShowStatusHelper", "enter initAlertSwitcher");
        // Uses Show_Living_Room as the alert source type, and this object receives the switcher's
        // delayed-alert callbacks.
        statusSwitcher = new LivingStatusSwitcher(layout, LivingStatusSwitcher.AlertFromType.Show_Living_Room);
        statusSwitcher.setAlertSwitchListener(this);
    }

    @Override
    public void onDelayAlertStart(LivingAlertId id) {
        LogUtil.error("LivingShowStatusHelper", "onDelayAlertStart");
    }

    @Override
    public void onDelayAlertShow(LivingAlertId id, String connectInfo) {
        if (id == LivingAlertId.VideoLoadFailed) {
            statusSwitcher.showAlert(LivingAlertId.VideoLoadFailed);
        } else if (id == LivingAlertId.VideoLoadingSlow) {

            statusSwitcher.showAlert(LivingAlertId.VideoLoadingSlow);
        } else if (id == LivingAlertId.LivingNoVideo) {
            // Only the value "1" leads to ShowAnchorOffLine with Live_Anchor_downed. Null, empty,
            // "0" or any other text leads to ShowAnchorEndLine with Live_Stopped.
            if (CommonUtil.isEmpty(connectInfo) || !connectInfo.equals("1")) {

                statusSwitcher.showAlertImmediately(LivingAlertId.ShowAnchorEndLine);
                livingStatus = LivingStatus.Live_Stopped;
            } else {

                statusSwitcher.showAlertImmediately(LivingAlertId.ShowAnchorOffLine);
                livingStatus = LivingStatus.Live_Anchor_downed;
            }

        }
        LogUtil.error("LivingShowStatusHelper", "onDelayAlertShow" + id);
    }

    @Override
    public void onDelayAlertCancel(LivingAlertId id) {
        LogUtil.error("LivingShowStatusHelper", "onDelayAlertCancel");
    }

    @Override
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        // While isFragGame is true, every event returns here, including record events. Neither
        // this class nor the base class handles them.
        boolean isFragGame = LivingRoomManager.getInstance().isFragGame();
        if (isFragGame){
            return;
        }
        LogUtil.debug("LivingShowStatusHelper", "onAlertUpdated, %s", event.status);
        switch (event.status) {
            case Channel_Starting:
                LogUtil.error("LivingShowStatusHelper", "Channel_Starting");
                livingStatus = LivingStatus.Channel_Starting;
                //显示视频开始加载的状态
                showJoinChannelProgress();
                break;
            case Channel_Success:
                LogUtil.error("LivingShowStatusHelper", "Channel_Success");
                livingStatus = LivingStatus.Channel_Success;
                break;
            case GET_LINE_FAILED:
                // The line-failed alert appears only when the network is reported available.
                // Otherwise livingStatus stays as it was.
                if (!CommonUtil.isNetworkUnavailable(CommonApplication.getContext())) {
                    statusSwitcher.showAlert(LivingAlertId.GetLineFailed);
                    livingStatus = LivingStatus.GET_LINE_FAILED;
                }
                break;
            case Channel_Failed:
                handleJoinChannelFail();
                livingStatus = LivingStatus.Channel_Failed;
                break;
            case Live_Stopped:
                anchorState = event.message;
                long delay = 0;

                // 主播状态不是"0"或"1"时先显示加载中，延迟后再提示
                if (CommonUtil.isEmpty(anchorState) || !anchorState.equals("0") && !anchorState.equals("1")) {
                    livingStatus = LivingStatus.Video_Loading;
                    statusSwitcher.showAlert(LivingAlertId.VideoLoading);
                    delay = 4000;
                }
                statusSwitcher.showDelayAlert(LivingAlertId.LivingNoVideo, delay, anchorState);
                // In modes 2 and 3, onVideoStop is posted through NiMoLoaderManager with an
                // argument of 100 rather than called inline. The listener is checked again inside
                // the runnable when it runs.
                if (mode == 3 || mode == 2 ) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (alertShowListener != null) {
                                alertShowListener.onVideoStop();
                            } 
                        }
                    };
                    NiMoLoaderManager.getInstance().execute(runnable,100);

                } else {
                    if (alertShowListener != null) {
                        alertShowListener.onVideoStop();
                    }
                }

                // Publishes a "video_stop" flag on the message bus after the listener handling,
                // whatever the anchor state.
                NiMoMessageBus.getInstance().getObservable("video_stop", Boolean.class).setValue(true);
                break;
            case Video_Loading:

                // Without any Video_Play_Status guard, this condition reads (Video_Start and no
                // decoder switch) or (the slow-loading alert is current), because && binds tighter
                // than ||.
                if (livingStatus == LivingStatus.Video_Start && !isSwitchingDecoder() || statusSwitcher.getCurrentAlertId() == LivingAlertId.VideoLoadingSlow) {
                    // Mode 3 always shows plain loading. Otherwise, an unknown bitrate (-1) or
                    // LOWEST_BITRATE also shows plain loading, and any other bitrate starts the
                    // timed slow-loading alert.
                    if (mode == 3) {
                        livingStatus = LivingStatus.Video_Loading;
                        statusSwitcher.showAlertImmediately(LivingAlertId.VideoLoading);
                    } else if (LivingRoomUtil.getCurrentBitrate() == -1 || LivingRoomUtil.getCurrentBitrate() == LivingConstant.LOWEST_BITRATE) {
                        LogUtil.error("LivingShowStatusHelper", "show Video_Loading");
                        livingStatus = LivingStatus.Video_Loading;
                        statusSwitcher.showAlertImmediately(LivingAlertId.VideoLoading);
                    } else {
                        LogUtil.error("LivingShowStatusHelper", "show Video_Loading_Slow");
                        livingStatus = LivingStatus.Video_Loading_Slow;
                        showVideoLoadingSlow();
                    }

                } else {
                    LogUtil.error("LivingShowStatusHelper", "show Video_Loading");
                    livingStatus = LivingStatus.Video_Loading;
                    statusSwitcher.showAlert(LivingAlertId.VideoLoading);
                }

                // Runs for every Video_Loading event that gets past the isFragGame check.
                if (alertShowListener != null) {
                    alertShowListener.onVideoLoading();
                }

                break;
            case Video_Carton:  // 视频卡顿
                // Only logged. No state or alert changes, though the base class still receives the
                // event.
                LogUtil.error("LivingShowStatusHelper", "Video_Carton");
                break;
            case Video_Error:  //视频错误
                LogUtil.error("LivingShowStatusHelper", "Video_Error");
                livingStatus = LivingStatus.Video_Error;
                statusSwitcher.showAlert(LivingAlertId.VideoLoadFailed);
                break;
            case Video_Change_Decode:
                //软硬解切换
                LogUtil.error("LivingShowStatusHelper", "Video_Change_Decode");

                break;
            case Video_Start:
                livingStatus = LivingStatus.Video_Start;
                videoStarted = true;

                // The listener hears onVideoStart before the alert is dismissed, and then
                // "video_start" is published on the message bus.
                if (alertShowListener != null) {
                    LogUtil.error("LivingShowStatusHelper", "onVideoStarting 11");
                    alertShowListener.onVideoStart();
                }
                statusSwitcher.dismissAlert();

                NiMoMessageBus.getInstance().getObservable("video_start", Boolean.class).setValue(true);
                break;
            case Video_Stop_Not_Mobile:
                //非移动网络时停止播放
                statusSwitcher.showAlert(LivingAlertId.VideoLoading);
                break;
            case NetWorkUnavailable: //网络不可用
                statusSwitcher.showAlert(LivingAlertId.NetWorkUnavailable);
                livingStatus = LivingStatus.NetWorkUnavailable;
                break;
            case Video_Play_Status:
                // Unlike the game-room handler, this only shows the alert and leaves livingStatus
                // as it was.
                statusSwitcher.showAlert(LivingAlertId.VideoPlayStatus);
                break;
            case Record_Result: //录制视频结果
                // Record events forward their extras to dispatchStatus without touching any alert.
                dispatchStatus(LivingStatus.Record_Result, event.extras);
                break;
            case Record_Status:
                dispatchStatus(LivingStatus.Record_Status, event.extras);
                break;

        }
        // Every event that passed the null and isFragGame checks reaches the base class here.
        super.onAlertUpdated(event);
    }

    /**
     * 显示加入频道过程中的界面显示
     */
    private void showJoinChannelProgress() {
        LogUtil.debug("LivingShowStatusHelper", "doShowJoinChannelProgress");
        // Loading shows now. VideoLoadFailed is scheduled after 20000 ms and comes back through
        // onDelayAlertShow.
        statusSwitcher.showAlert(LivingAlertId.VideoLoading);
        //加载超时后默认为加载失败
        statusSwitcher.showDelayAlert(LivingAlertId.VideoLoadFailed, 20 * 1000, "");
    }

    /**
     * 加入频道失败
     */
    private void handleJoinChannelFail() {
        LogUtil.error("LivingShowStatusHelper", "enter doJoinChannelFail");
        if (statusSwitcher != null) {
            // Replaces the current alert with the Recommend alert.
            statusSwitcher.showAlert(LivingAlertId.Recommend);
        }
    }

    /**
     * 退出频道
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitChannel(LivingOnLeaveEvent event) {
        LogUtil.error("LivingShowStatusHelper", "E_QuitChannel");
        // Invoked by greenrobot EventBus on the main thread for a leave event, and clears all
        // alerts.
        statusSwitcher.clearAlerts();
    }

    /**
     * 显示直播加载较慢的界面
     */
    private void showVideoLoadingSlow() {
        // Uses the same 2000 and 18000 timing arguments as the game-room handler.
        statusSwitcher.showTimedDelayAlert(LivingAlertId.VideoLoadingSlow, 2000, 18000, "", false);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // If the shared status helper's liveStatus is DEFAULT, which it also becomes on play state
        // 101, and the session reports playing, the listener is told onVideoStart again. That way
        // a mode change made mid-playback still reports that video has started.
        if (LivingMediaSessionManager.getInstance().getStatusHelper().getLiveStatus() == LivingStatusHelper.LiveStatus.DEFAULT && LivingMediaSessionManager.getInstance().isPlaying()) {

            if (alertShowListener != null) {
                alertShowListener.onVideoStart();
            }
        }
    }
}
