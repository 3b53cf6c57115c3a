/*
 * Turns OnLivingStatusChanged events into alert views on a FrameLayout through a
 * LivingStatusSwitcher. lastLivingStatus remembers the previous outcome and decides whether an
 * alert is shown at once, after a delay or not at all. Construction registers this class as the
 * switcher's listener and schedules ChannelStarting right away. Delayed ids come back through
 * onDelayAlertShow, which swaps them for the alert actually displayed. multiCodeMode changes
 * loading, error and reset handling in modes 2 and 3, and connect/disconnect resume and pause the
 * switcher.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.widget.FrameLayout;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

/**
 * 直播间提示
 */

public class ShowRoomStatusHandler extends BasePlayerStatusHandler implements LivingStatusSwitcher.AlertSwitchListener {

    private static final String TAG = "ShowRoomStatusHandler";

    private LivingStatusSwitcher alertSwitcher = null;
    private LivingStatus lastLivingStatus = LivingStatus.InValid;

    /**
     * Stamped by doShowJoinChannelProgress; 0 means no join was recorded, which turns off the
     * remaining-delay calculation in the Video_Loading branch.
     */
    private long joinChannelTime = 0;

    /**
     * Milliseconds, overridden by the "delay_loading_time_show" dynamic config value.
     */
    private long loadingDelay = 5000;

    /**
     * Defaults to 0 until setMultiCodeMode; only the values 2 and 3 change behaviour here.
     */
    private int multiCodeMode;

    public ShowRoomStatusHandler(FrameLayout alert) {
        // initAlertSwitcher runs before loadingDelay is read from config, so the first
        // ChannelStarting delay it schedules uses the 5000 ms field value.
        initAlertSwitcher(alert);
        loadingDelay = DynamicConfigManager.getInstance().getLong("delay_loading_time_show", 5000);
    }


    @Override
    public void onAlertUpdated(LivingEvent.OnLivingStatusChanged livingStatusChanged) {
        if (null == livingStatusChanged) {
            return;
        }

        // In full screen mode the event returns before both the switch and super.onAlertUpdated,
        // so lastLivingStatus and the base handler see nothing.
        if (LivingRoomManager.getInstance().isFullScreenMode()) {
            return;
        }
        LogUtil.info(TAG, "onAlertUpdated, " + livingStatusChanged.status);
        switch (livingStatusChanged.status) {
            case Channel_Starting:
                lastLivingStatus = LivingStatus.Channel_Starting;
                doShowJoinChannelProgress();
                break;
            case Channel_Success:
                lastLivingStatus = LivingStatus.Channel_Success;
                break;
            case GetLineFailed:
                boolean isLandscape = CommonUtil.isLandscape(CommonApplication.getContext());
                // In landscape no alert is shown and lastLivingStatus keeps its previous value.
                if (!isLandscape) {
                    alertSwitcher.showAlert(LivingAlertId.GetLineFailed);
                    lastLivingStatus = LivingStatus.GetLineFailed;
                }
                break;
            case Channel_Failed:
                doJoinChannelFail();
                lastLivingStatus = LivingStatus.Channel_Failed;
                break;
            case Live_Stopped:
                // A type of "0" or "1" gives delay 0 and skips the loading alert. Any other type,
                // including null or empty, shows VideoLoading first and LivingNoVideo 4000 ms
                // later. The type travels as delay data, and onDelayAlertShow picks
                // ShowAnchorOffLine for "1" and ShowAnchorEndLine otherwise.
                String type = livingStatusChanged.message;

                int hideDelay = 4000;
                if(!CommonUtil.isEmptyString(type) && (type.equals("0") || type.equals("1"))) {
                    hideDelay = 0;
                } else {
                    lastLivingStatus = LivingStatus.Video_Loading;
                    alertSwitcher.showAlert(LivingAlertId.VideoLoading);
                }

                alertSwitcher.showAlertDelay(LivingAlertId.LivingNoVideo, hideDelay, type);
                if (multiCodeMode == 3 || multiCodeMode == 2) {
                    // 延迟100ms后再重置
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // listener is read when the runnable runs, so a listener cleared
                            // within the 100 ms is not called.
                            if (listener != null) {
                                listener.onAlertReset();
                            }
                        }
                    };
                    NiMoLoaderManager.getInstance().execute(runnable, 100);
                } else {
                    // 直接重置
                    if (listener != null) {
                        listener.onAlertReset();
                    }
                }
                NiMoMessageBus.getInstance().getOrCreateObservable("video_stop", Boolean.class).setValue(Boolean.TRUE);
                break;
            case Video_Loading:
                // In mode 3 the plain loading alert is shown. Otherwise Video_Loading_Slow is
                // chosen only when getNextMultiCode is not -1, not the code selected for this mode
                // and not CODE_AUTO. In that case the slow alert appears through the 2000 ms
                // delay.
                if (lastLivingStatus == LivingStatus.Video_Start || ( alertSwitcher.getCurrentAlertId() == LivingAlertId.VideoLoadingSlow ) ) {  //已经开始播放或正在显示VideoLoadingSlow, 需要判断当前码率状态
                    if (multiCodeMode == 3) {
                        lastLivingStatus = LivingStatus.Video_Loading;
                        alertSwitcher.showAlertOnly(LivingAlertId.VideoLoading);
                    } else {
                        int multiCode = MultiCodeUtil.getNextMultiCode();
                        if(multiCode != -1 && multiCode != MultiCodeUtil.getSelectedMultiCode(multiCodeMode) && multiCode != MultiCode.CODE_AUTO.getValue()) {
                            LogUtil.info(TAG, "show Video_Loading_Slow");
                            lastLivingStatus = LivingStatus.Video_Loading_Slow;
                            delayVideoLoadingSlow();
                        } else {
                            LogUtil.info(TAG, "show Video_Loading");
                            lastLivingStatus = LivingStatus.Video_Loading;
                            alertSwitcher.showAlertOnly(LivingAlertId.VideoLoading);
                        }
                    }
                } else {
                    LogUtil.info(TAG, "show Video_Loading 2");
                    if(lastLivingStatus == LivingStatus.InValid || lastLivingStatus == LivingStatus.Channel_Starting) {
                        long curTime = System.currentTimeMillis();
                        // Worked example: join stamped 1000 ms ago with loadingDelay 5000
                        // schedules VideoLoading after 4000 ms, so it appears 5000 ms after the
                        // join. With no stamp, or once 5000 ms have passed, it shows at once.
                        if(joinChannelTime > 0 && curTime - joinChannelTime < loadingDelay) {
                            alertSwitcher.showAlertDelay(LivingAlertId.VideoLoading, loadingDelay - (curTime - joinChannelTime), "");
                        } else {
                            alertSwitcher.showAlert(LivingAlertId.VideoLoading);
                        }
                    } else {
                        // Any other previous status waits the full loadingDelay before showing
                        // loading.
                        alertSwitcher.showAlertDelay(LivingAlertId.VideoLoading, loadingDelay, "");
                    }
                    lastLivingStatus = LivingStatus.Video_Loading;
                }
                // Runs for every Video_Loading event, whichever alert branch was taken.
                if (listener != null) {
                    listener.onAlertShown();
                }
                break;
            case Video_Error:
                lastLivingStatus = LivingStatus.Video_Error;
                // In mode 3 a playback error clears the alert instead of showing VideoLoadFailed.
                if(multiCodeMode == 3) {
                    alertSwitcher.hideAlert();
                } else {
                    alertSwitcher.showAlert(LivingAlertId.VideoLoadFailed);
                }
                break;
            case Video_Start:
                lastLivingStatus = LivingStatus.Video_Start;
                if (listener != null) {
                    listener.onAlertHidden();
                }
                alertSwitcher.hideAlert();
                NiMoMessageBus.getInstance().getOrCreateObservable("video_start", Boolean.class).setValue(Boolean.TRUE);
                break;
            case Video_Stop_Not_Mobile:
                alertSwitcher.showAlert(LivingAlertId.VideoLoading);
                break;
            case NetWorkUnavailable:
                alertSwitcher.showAlert(LivingAlertId.NetWorkUnavailable);
                lastLivingStatus = LivingStatus.NetWorkUnavailable;
                break;
            case Video_Play_Status:
                alertSwitcher.showAlert(LivingAlertId.VideoPlayStatus);
                break;
            default:
                break;
        }

        // The base handler sees each event after the local switch, except those dropped by the
        // null and full-screen checks.
        super.onAlertUpdated(livingStatusChanged);
    }

    private void doJoinChannelFail() {
        LogUtil.info(TAG, "enter doJoinChannelFail");
        if(alertSwitcher != null) {
            alertSwitcher.showAlert(LivingAlertId.Recommend);
        }
    }

    private void doShowJoinChannelProgress() {
        LogUtil.debugWithTag(TAG, "doShowJoinChannelProgress");
        // The stamp is what the Video_Loading branch subtracts from to delay loading until
        // loadingDelay after the join.
        joinChannelTime = System.currentTimeMillis();
        alertSwitcher.showAlertDelay(LivingAlertId.ChannelStarting, loadingDelay, "");
    }

    private void initAlertSwitcher(FrameLayout alert) {
        LogUtil.debugWithTag(TAG, "enter initAlertSwitcher");
        alertSwitcher = new LivingStatusSwitcher(alert, LivingStatusSwitcher.AlertFromType.Show_Living_Room);
        alertSwitcher.setListener(this);
        doShowJoinChannelProgress();
    }

    private void delayVideoLoadingSlow() {
        alertSwitcher.showAlertDelay(LivingAlertId.VideoLoadingSlow, 2000, "");
    }

    @Override
    public void onDelayAlertCancel(LivingAlertId alertId) {
        LogUtil.debugWithTag(TAG, "onDelayAlertCancel:" + alertId);
    }

    /**
     * Receives an id scheduled with showAlertDelay together with the data string given there, and
     * shows the final alert for it. Ids not listed below are ignored.
     */
    @Override
    public void onDelayAlertShow(LivingAlertId toHide, String data) {
        LogUtil.info(TAG, "onDelayAlertShow:" + toHide);
        if (toHide == LivingAlertId.VideoLoadFailed) {
            if(multiCodeMode == 3) {
                alertSwitcher.hideAlert();
            } else {
                alertSwitcher.showAlert(LivingAlertId.VideoLoadFailed);
            }
        } else if (toHide == LivingAlertId.VideoLoadingSlow) {
            alertSwitcher.showAlert(LivingAlertId.VideoLoadingSlow);
        } else if (toHide == LivingAlertId.LivingNoVideo) {
            if(!CommonUtil.isEmptyString(data) && data.equals("1")) {
                alertSwitcher.showAlertOnly(LivingAlertId.ShowAnchorOffLine);
                lastLivingStatus = LivingStatus.Live_Anchor_downed;
            } else {
                alertSwitcher.showAlertOnly(LivingAlertId.ShowAnchorEndLine);
                lastLivingStatus = LivingStatus.Live_Stopped;
            }
        }  else if (toHide == LivingAlertId.ChannelStarting) {
            // A ChannelStarting delay ends by showing VideoLoading rather than ChannelStarting
            // itself.
            alertSwitcher.showAlert(LivingAlertId.VideoLoading);
            lastLivingStatus = LivingStatus.Channel_Starting;
        } else if (toHide == LivingAlertId.VideoLoading) {
            alertSwitcher.showAlert(LivingAlertId.VideoLoading);
            lastLivingStatus = LivingStatus.Video_Loading;
        }


    }

    @Override
    public void connect() {
        super.connect();
        // The base connect runs before the switcher resumes; disconnect pauses it after the base
        // disconnect.
        alertSwitcher.resume();
    }

    @Override
    public void disconnect() {
        super.disconnect();
        alertSwitcher.pause();
    }

    public void destroyAlertHelper() {
        LogUtil.debugFormat(TAG, "alert helper destroy, this = %s", this);
        alertSwitcher.destroy();
    }

    public LivingStatus getLastLivingStatus() {
        return lastLivingStatus;
    }

    public void clearAlerts() {
        alertSwitcher.hideAlert();
    }

    public void setMultiCodeMode(int multiCodeMode) {
        this.multiCodeMode = multiCodeMode;
        // Only notifies the listener when the dispatcher reports PLAYING; the switcher's visible
        // alert is not touched here.
        PlayerStatusDispatcher.LiveStatus status = LivingMediaSessionManager.getInstance().getStatusDispatcher().getCurrentStatus();
        if (status == PlayerStatusDispatcher.LiveStatus.PLAYING) {
            if (listener != null) {
                listener.onAlertHidden();
            }
        }
    }

}
