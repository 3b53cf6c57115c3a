/*
 * Reports live-stream interruptions under the metric key "livebroke" in the "anchor" group of the
 * monitor SDK. The setters forward link counters into the inherited liveParam when one exists.
 * reportBreak and reportCode stamp a break type and reason and then request a report under
 * UPLOAD_STREAM_INTERRUPT. doReport checks its inputs, reports, and then resets the break type,
 * reason and extra info so they do not appear in a later report.
 */
package com.dallevex.nimogameassist.common.monitor.liveinterrupt;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;

public class LiveInterruptTracker extends AbsMonitorTracker<LiveInterruptParam> {

    private static final String MONITOR_KEY = "livebroke";

    @Override
    public void doReport(CommonLiveParam param, IResultCode resultCode) {
        // A null param or result code is logged and dropped, and liveParam is not reset in that
        // case.
        if (param == null) {
            LogManager.info(5, "LiveMonitor", "reportResult CommonLiveParam == null");
            return;
        }
        if (resultCode == null) {
            LogManager.info(5, "LiveMonitor", "reportResult resultCode == null");
            return;
        }
        reportResult(param, resultCode);
        if (liveParam != null) {
            liveParam.reset();//每次reportResult之后，需要清空断流原因
        }
    }

    @Override
    protected MetricDetail createDetail() {
        //初始化detail
        return MonitorSDK.getMetricDetail("anchor", MONITOR_KEY);
    }

    @Override
    protected Metric createMetric() {
        //初始化metric
        return MonitorSDK.createMetric("anchor", MONITOR_KEY, 0D, EUnit.F);
    }

    public void setRtmpQuality(int rtmpQuality) {
        if (liveParam != null) {
            liveParam.setRtmpQuality(rtmpQuality);
        }
    }

    public void setUdpQuality(int udpQuality) {
        if (liveParam != null) {
            liveParam.setUdpQuality(udpQuality);
        }
    }

    public void setRtmpException(int rtmpException) {
        if (liveParam != null) {
            liveParam.setRtmpException(rtmpException);
        }
    }

    public void setUdpException(int udpException) {
        if (liveParam != null) {
            liveParam.setUdpException(udpException);
        }
    }

    public void setServerNotify(int serverNotify) {
        if (liveParam != null) {
            liveParam.setServerNotify(serverNotify);
        }
    }

    public void setLinkMicCut(int linkMicCut) {
        if (liveParam != null) {
            liveParam.setLinkMicCut(linkMicCut);
        }
    }

    /**
     * 按错误码上报断流
     */
    public void reportCode(IResultCode errorCode) {
        // errorCode must not be null; for INITIATIVE_BREAK_RTMP_BLOCK this reports break type 1
        // with that constant's message as the reason.
        reportBreak(errorCode.getCode(), errorCode.getMsg());
    }

    public void reportBreak(int linkbreakType, String linkbreakReason) {
        if (liveParam != null) {
            liveParam.setLinkbreakType(linkbreakType);
            liveParam.setLinkbreakReason(linkbreakReason);
        }
        // The report is requested even when liveParam is null; in that case the type and reason
        // are simply not stored.
        report(LiveInterruptResultCode.UPLOAD_STREAM_INTERRUPT);
    }

    public void setInitiativeBreak(boolean initiativeBreak) {
        if (liveParam != null) {
            liveParam.setInitiativeBreak(initiativeBreak);
        }
    }

    public void reportSwitching(boolean switching, IResultCode errorCode) {
        if (liveParam != null) {
            liveParam.setSwitching(switching);
            // With a null errorCode only the switching flag changes and nothing is reported; with
            // no liveParam, neither step happens.
            if (errorCode != null) {
                reportCode(errorCode);
            }
        }
    }

}
