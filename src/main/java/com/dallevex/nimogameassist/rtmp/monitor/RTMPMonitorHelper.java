/*
 * Static helpers that turn stream-push outcomes into monitor reports, choosing between the
 * start-live tracker and the PC screen-cast tracker. Start results always go to the start-live
 * helper. Screen-cast reports are made only when the push type equals the RTSP value.
 */
package com.dallevex.nimogameassist.rtmp.monitor;

import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.base.MediaCommonResultCode;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.common.monitor.screencast.PCScreenCastResultCode;
import com.dallevex.nimogameassist.common.monitor.screencast.PCScreenCastTracker;
import com.dallevex.nimogameassist.rtmp.streampush.PushStreamType;

/**
 * 推流开播相关监控工具类
 */
public class RTMPMonitorHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private RTMPMonitorHelper() {
    }

    /**
     * Maps start codes to result codes: 17, 18 and 19 become CODE_81, CODE_83 and CODE_84. A
     * negative code such as -3 is reported as an error carrying -3. Zero and any other positive
     * code, such as 5, report nothing.
     */
    public static void reportStartLiveResult(int code) {
        switch (code) {
            case 17:
                StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_81);
                break;
            case 18:
                StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_83);
                break;
            case 19:
                StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_84);
                break;
            default:
                if (code < 0) {
                    StartLiveTrackerHelper.reportError(code, "游戏直播开播失败，未知错误");
                }
                break;
        }
    }


    /**
     * Reports PARAM_INVALID to the screen-cast tracker for the RTSP type; any other type produces
     * no report.
     */
    public static void reportScreenCastStart(int apType) {
        if (PushStreamType.RTSP.value() == apType) {
            LiveMonitor.getInstance().reportResult(PCScreenCastTracker.class, PCScreenCastResultCode.PARAM_INVALID);
        }
    }

    /**
     * Both branches report CODE_82: to the screen-cast tracker for RTSP, and to the start-live
     * tracker otherwise.
     */
    public static void reportStartLiveSuccess(int apType) {
        if (PushStreamType.RTSP.value() == apType) {
            LiveMonitor.getInstance().reportCode(PCScreenCastTracker.class, MediaCommonResultCode.CODE_82);
        } else {
            StartLiveTrackerHelper.reportResult(MediaCommonResultCode.CODE_82);
        }
    }

    /**
     * Any push type other than RTSP drops resultCode without reporting it.
     */
    public static void reportScreenCastResult(int pushStreamType, IResultCode resultCode) {
        if (PushStreamType.RTSP.value() == pushStreamType) {
            LiveMonitor.getInstance().reportCode(PCScreenCastTracker.class, resultCode);
        }
    }

}
