/*
 * Static facade over the LiveMonitor singleton for the start-live tracker. startLiveTracking
 * registers the live session and starts a StartLiveTracker, after which the other methods look
 * that tracker up and record codes, messages or stage events on it. Each method that goes through
 * getTracker does nothing, or returns false, when no tracker is running, so such calls before
 * startLiveTracking or after stopTracking are ignored. The numbered docs give the order: start,
 * finishTracking when video sending begins, then markStarted when it ends.
 */
package com.dallevex.nimogameassist.common.monitor.helper;

import android.text.TextUtils;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveParam;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveResultCode;
import com.dallevex.nimogameassist.common.monitor.startlive.StartLiveTracker;

/**
 * <p>
 * 开播链路监测辅助类
 */
public class StartLiveTrackerHelper {

    private StartLiveTrackerHelper() {
    }

    /**
     * 1.开始开播监测
     *
     * @param liveId   liveid
     * @param presId   channel id
     * @param liveType live type
     */
    public static void startLiveTracking(long liveId, long presId, int liveType) {
        LiveMonitor.getInstance().startLive(liveId, presId, liveType);
        // The session identifiers go to the monitor first, then a new StartLiveTracker is started
        // with a fresh StartLiveParam.
        LiveMonitor.getInstance().startTracker(StartLiveTracker.class, new StartLiveParam());
    }

    /**
     * 结束开播监测
     */
    public static void stopTracking() {
        StartLiveTracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        // 状态为 108 时不再停止监测
        if (tracker.getState() == 108) {
            return;
        }
        // Otherwise the monitor stops the tracker by its class.
        LiveMonitor.getInstance().stopTracker(StartLiveTracker.class);
    }

    /**
     * 上报开播监测结果码
     */
    public static void reportResultCode(StartLiveResultCode resultCode) {
        LiveMonitor.getInstance().reportResult(StartLiveTracker.class, resultCode);
    }

    public static void reportCode(int state) {
        // Unlike setErrorCode, the value goes through the monitor by tracker class instead of
        // being set on the tracker object here.
        LiveMonitor.getInstance().setTrackerValue(StartLiveTracker.class, state);
    }

    public static StartLiveTracker getTracker() {
        return LiveMonitor.getInstance().getTracker(StartLiveTracker.class);
    }

    public static void setErrorCode(int errorCode) {
        StartLiveTracker tracker = getTracker();
        if (tracker != null) {
            tracker.setCode(errorCode);
        }
    }

    /**
     * 当前开播进入错误状态，统计错误信息
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息类
     */
    public static void reportError(int errorCode, String errorMsg) {
        StartLiveTracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        // Only positive codes replace the stored code, so 0 or a negative value keeps the earlier
        // one; likewise a null or empty message leaves the earlier message.
        if (errorCode > 0) {
            tracker.setCode(errorCode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            tracker.setMsg(errorMsg);
        }
    }

    /**
     * 添加操作结果，状态码，错误信息
     *
     * @param resultCode 操作结果
     */
    public static void reportResult(IResultCode resultCode) {
        StartLiveTracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        // Code and message are both overwritten without the filtering that reportError applies.
        tracker.setCode(resultCode.getCode());
        tracker.setMsg(resultCode.getMsg());
    }

    /**
     * 2.完成一次开播监测
     */
    public static void finishTracking() {
        StartLiveTracker tracker = getTracker();
        if (tracker == null) {
            return;
        }
        // Records the start of video sending on the tracker; markStarted later records its end.
        tracker.onSendVideoStart();
    }

    /**
     * 3.完成一次完成开播监测,并且上传完成
     */
    public static boolean markStarted() {
        StartLiveTracker tracker = getTracker();
        if (tracker == null) {
            return false;
        }
        // True tells the caller that a tracker existed to receive the end event.
        tracker.onSendVideoEnd();
        return true;
    }

    /**
     * 上报推流异常导致的开播失败
     *
     * @param type 开播类型
     */
    public static void reportPushFailure(int type) {
        // Maps the live type to a push-failure code: 1 selects ERR_HUYA_PUSH_FAIL, 3 selects
        // ERR_SW_PUSH_FAIL, and any other value, e.g. 2, keeps ERR_RTMP_PUSH_FAIL.
        StartLiveResultCode resultCode = StartLiveResultCode.ERR_RTMP_PUSH_FAIL;
        if (type == 1) {
            resultCode = StartLiveResultCode.ERR_HUYA_PUSH_FAIL;
        } else if (type == 3) {
            resultCode = StartLiveResultCode.ERR_SW_PUSH_FAIL;
        }
        reportResultCode(resultCode);
    }
}
