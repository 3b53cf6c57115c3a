/*
 * Turns channel and player status events for the game living room into on-screen alerts, and keeps
 * the latest page status in livingStatus. The constructor builds a LivingStatusSwitcher over the
 * given layout and registers this object as its listener, so delayed alerts scheduled here come
 * back through onDelayAlertShow. onAlertUpdated switches on the incoming status, updates
 * livingStatus, picks an alert, tells alertShowListener, and finally hands the event to the base
 * class. The stored livingStatus also gates later events: a Video_Loading event is ignored once
 * Video_Play_Status has been reached.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.widget.FrameLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingOnLeaveEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此界面处理直播和回看状态
 */

public class LivingMediaStatus extends BaseLivingMediaStatus implements LivingStatusSwitcher.AlertSwitchListener {

    private static final String TAG = "LivingMediaStatus";
    /**
     * 状态显示控制类，所有页面状态显示接口由此类提供
     */
    private LivingStatusSwitcher statusSwitcher = null;

    /**
     * 所有页面显示状态在此变量中保存
     */
    private LivingStatus livingStatus = LivingStatus.InValid;
    /**
     * Set to true by the Video_Start event. Within this class it is cleared only through
     * setVideoStarted.
     */
    private boolean videoStarted = false;//视频是否已经开始播放


    /**
     * The switcher is created only here, and most methods call it without a null check, so it
     * exists before any event is handled.
     */
    public LivingMediaStatus(FrameLayout layout) {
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
        LogUtil.debug("LivingMediaStatus", "alert helper destroy, this = %s", this);
        // Releases the switcher built in the constructor. The field still refers to it afterwards.
        statusSwitcher.destroy();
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
        LogUtil.error("LivingMediaStatus", "enter initAlertSwitcher");
        // Passes Game_Living_Room as the alert source type, where the show-room helper passes
        // Show_Living_Room.
        statusSwitcher = new LivingStatusSwitcher(layout, LivingStatusSwitcher.AlertFromType.Game_Living_Room);
        statusSwitcher.setAlertSwitchListener(this);
    }

    @Override
    public void onDelayAlertStart(LivingAlertId id) {
        LogUtil.error("LivingMediaStatus", "onDelayAlertStart");
    }

    @Override
    public void onDelayAlertShow(LivingAlertId id, String alertValue) {
        // Handles alerts that this class scheduled with a delay. For example, VideoLoadFailed
        // comes from the 20000 ms timer started in showJoinChannelProgress. Ids other than the two
        // checked here are only logged.
        if (id == LivingAlertId.VideoLoadFailed) {
            statusSwitcher.showAlert(LivingAlertId.VideoLoadFailed);
        } else if (id == LivingAlertId.VideoLoadingSlow) {
            // Playback rooms, where isPlayback() > 0, get the slow-loading alert through
            // showAlertImmediately. A live room, or a null room bean, goes through showAlert.
            RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();
            if(roomBean != null && roomBean.isPlayback() > 0){
                statusSwitcher.showAlertImmediately(LivingAlertId.VideoLoadingSlow);
            }else {
                statusSwitcher.showAlert(LivingAlertId.VideoLoadingSlow);
            }
        }
        LogUtil.debug("LivingMediaStatus", "onDelayAlertShow alertValue:%s",alertValue);
    }

    @Override
    public void onDelayAlertCancel(LivingAlertId id) {
        LogUtil.error("LivingMediaStatus", "onDelayAlertCancel");
    }

    @Override
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged event) {
        // A null event returns before the base class ever sees it.
        if (event == null) {
            return;
        }
        LogUtil.debug("LivingMediaStatus", "onAlertUpdated, %s", event.status);
        switch (event.status) {
            case Channel_Starting:
                LogUtil.error("LivingMediaStatus", "Channel_Starting");
                // Besides the loading alert, this case arms a failure alert that shows up if
                // nothing replaces it within the timeout.
                livingStatus = LivingStatus.Channel_Starting;
                //显示视频开始加载的状态
                showJoinChannelProgress();
                break;
            case Channel_Success:
                LogUtil.error("LivingMediaStatus", "Channel_Success");
                livingStatus = LivingStatus.Channel_Success;
                break;
            case GET_LINE_FAILED:
                // The line-failed alert is shown only while the network is reported available.
                // Otherwise nothing is shown, and livingStatus keeps its previous value.
                if (!CommonUtil.isNetworkUnavailable(CommonApplication.getContext())) {
                    statusSwitcher.showAlert(LivingAlertId.GetLineFailed);
                    livingStatus = LivingStatus.GET_LINE_FAILED;
                }
                break;
            case Channel_Failed:
                handleJoinChannelFail();
                livingStatus = LivingStatus.Channel_Failed;
                break;
            // 直播或回看结束
            case Live_Stopped:
                // The room bean is read before the listener call, and then chooses between the
                // no-video alert and the replay alert.
                RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue();

                if (alertShowListener != null) {
                    alertShowListener.onVideoStop();
                }

                // isPlayback() == 0 leads to LiveNoVideo. Any positive value, or a null room bean,
                // falls to the else branch and shows VideoPlayStatus immediately.
                if (roomBean != null && roomBean.isPlayback() < 1) { // 无视频可播放
                    livingStatus = LivingStatus.LiveNoVideo;
                    statusSwitcher.showAlert(LivingAlertId.LivingNoVideo);
                } else { // 视频可播放，回播
                    livingStatus = LivingStatus.Video_Play_Status;
                    statusSwitcher.showAlertImmediately(LivingAlertId.VideoPlayStatus);
                }
                break;
            case Video_Loading:
                if (livingStatus == LivingStatus.Video_Play_Status) {//如果已经是播放状态了就不显示加载了
                    // This early return also skips the listener's onVideoLoading and
                    // super.onAlertUpdated, so the base class never sees this event.
                    return;
                }
                // Because && binds tighter than ||, the condition reads (status is Video_Start and
                // no decoder switch is in progress) or (the slow-loading alert is already
                // current). That means a stall after playback has started, or a repeat of a slow
                // load.
                if (livingStatus == LivingStatus.Video_Start && !isSwitchingDecoder() || statusSwitcher.getCurrentAlertId() == LivingAlertId.VideoLoadingSlow) {
                    // 当前已是240P时只显示加载中，否则显示加载较慢
                    if (NiMoApplication.getContext().getResources().getString(R.string.living_definition_240P).equals(LivingUtils.getCurrentDefinitionName((List) LivingRoomManager.getInstance().getDefinitionList().getPropertiesValue()))) {
                        LogUtil.error("LivingMediaStatus", "show Video_Loading");
                        livingStatus = LivingStatus.Video_Loading;
                        statusSwitcher.showAlertImmediately(LivingAlertId.VideoLoading);
                    } else {
                        LogUtil.error("LivingMediaStatus", "show Video_Loading_Slow");
                        livingStatus = LivingStatus.Video_Loading_Slow;
                        showVideoLoadingSlow();
                    }
                } else {
                    LogUtil.error("LivingMediaStatus", "show Video_Loading");
                    livingStatus = LivingStatus.Video_Loading;
                    statusSwitcher.showAlert(LivingAlertId.VideoLoading);
                }

                // Reached from all three loading branches, so the listener hears about every
                // Video_Loading event that passes the early return.
                if (alertShowListener != null) {
                    alertShowListener.onVideoLoading();
                }

                break;
            case Video_Carton:  // 视频卡顿
                // Only logged. livingStatus and the alerts stay as they were, but the event still
                // reaches the base class.
                LogUtil.error("LivingMediaStatus", "Video_Carton");
                break;
            case Video_Error:  //视频错误
                LogUtil.error("LivingMediaStatus", "Video_Error");
                livingStatus = LivingStatus.Video_Error;
                statusSwitcher.showAlert(LivingAlertId.VideoLoadFailed);
                break;
            case Video_Change_Decode:
                //软硬解切换
                LogUtil.error("LivingMediaStatus", "Video_Change_Decode");

                break;
            case Video_Start:
                LogUtil.debug("LivingMediaStatus", "onVideoStarting 00");
                livingStatus = LivingStatus.Video_Start;
                videoStarted = true;
                // The alert is dismissed before the listener's onVideoStart runs. The show-room
                // helper does these two steps in the opposite order.
                statusSwitcher.dismissAlert();
                if (alertShowListener != null) {
                    alertShowListener.onVideoStart();
                }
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
                livingStatus = LivingStatus.Video_Play_Status;
                statusSwitcher.showAlert(LivingAlertId.VideoPlayStatus);
                break;
            case Record_Result: //录制视频结果
                // Record events touch no alert. They only forward their extras to dispatchStatus
                // with the matching LivingStatus.
                dispatchStatus(LivingStatus.Record_Result, event.extras);
                break;
            case Record_Status:
                dispatchStatus(LivingStatus.Record_Status, event.extras);
                break;

        }
        // Every status reaches the base class here, except a null event and a Video_Loading event
        // ignored by the early return.
        super.onAlertUpdated(event);
    }

    /**
     * 显示加入频道过程中的界面显示
     */
    private void showJoinChannelProgress() {
        LogUtil.debug("LivingMediaStatus", "doShowJoinChannelProgress");
        // Loading is shown at once. VideoLoadFailed is scheduled for 20 * 1000 = 20000 ms and,
        // when delivered to onDelayAlertShow, is displayed with showAlert.
        statusSwitcher.showAlert(LivingAlertId.VideoLoading);
        //加载超时后默认为加载失败
        statusSwitcher.showDelayAlert(LivingAlertId.VideoLoadFailed, 20 * 1000, "");
    }

    /**
     * 加入频道失败
     */
    private void handleJoinChannelFail() {
        LogUtil.error("LivingMediaStatus", "enter doJoinChannelFail");
        if (statusSwitcher != null) {
            // Shows the Recommend alert for a failed channel join.
            statusSwitcher.showAlert(LivingAlertId.Recommend);
        }
    }

    /**
     * 退出频道
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitChannel(LivingOnLeaveEvent event) {
        LogUtil.error("LivingMediaStatus", "E_QuitChannel");
        // Called as a greenrobot EventBus subscriber on the main thread. It drops all alerts once
        // the leave event arrives.
        statusSwitcher.clearAlerts();
    }

    /**
     * 显示直播加载较慢的界面
     */
    private void showVideoLoadingSlow() {
        // The timing arguments 2000 and 18000 add up to the same 20000 used by the join-channel
        // timeout.
        statusSwitcher.showTimedDelayAlert(LivingAlertId.VideoLoadingSlow, 2000, 18000, "", false);
    }

}
