/*
 * Watches one screen-cast attempt. start sets the STARTED state, reads an optional timeout
 * override from the callback extras and arms one delayed task on MonitorThread. When that task
 * fires, the current state picks the code to report: CONNECTING gives a connect timeout, PUSHING
 * gives a push timeout, and any other state gives UNKNOWN. doReport passes the result to
 * reportResult and then calls destroy, which removes the pending task.
 */
package com.dallevex.nimogameassist.common.monitor.screencast;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

public class PCScreenCastTracker extends AbsMonitorTracker<CommonLiveParam> {

    private static final String METRIC_NAME = "screencast";
    public static final String TIMEOUT_KEY = "PCScreenCastTimeout";

    /**
     * start reassigns this only when the TIMEOUT_KEY extra is non-empty. Otherwise the value from
     * an earlier start is kept.
     */
    private int timeoutMillis = 60000;

    private static final int DEFAULT_TIMEOUT = 60000;

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Within this class start assigns only STARTED, and that state falls to the UNKNOWN
            // branch.
            if (state == PCCastState.CONNECTING) {
                report(PCScreenCastResultCode.PUSH_CONNECT_TIMEOUT);
            } else if (state == PCCastState.PUSHING) {
                report(PCScreenCastResultCode.PUSH_TIMEOUT);
            } else {
                report(PCScreenCastResultCode.UNKNOWN);
            }
        }
    };

    @Override
    public void start(LiveMonitor.MonitorCallback callback, CommonLiveParam param) {
        super.start(callback, param);
        this.state = PCCastState.STARTED;
        String timeout = callback.getExtra(TIMEOUT_KEY);
        if (!TextUtils.isEmpty(timeout)){
            // parseIntOrDefault is given DEFAULT_TIMEOUT, 60000 ms, as its fallback.
            this.timeoutMillis = parseIntOrDefault(timeout, DEFAULT_TIMEOUT);
        }
        //开启投屏总体超时监测
        MonitorThread.remove(timeoutTask);
        // The remove just above keeps at most one timeout pending when start runs again during an
        // armed attempt.
        MonitorThread.executeDelayed(timeoutTask, timeoutMillis);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removing the task here stops a timeout from reporting a second result, because doReport
        // ends with destroy.
        MonitorThread.remove(timeoutTask);
    }

    @Override
    public void doReport(CommonLiveParam param, IResultCode resultCode) {
        // A null param or null code is logged and returns before destroy, so the timeout stays
        // armed.
        if (param == null) {
            LogManager.info(5, "LiveMonitor", "reportResult CommonLiveParam == null");
            return;
        }
        if (resultCode == null) {
            LogManager.info(5, "LiveMonitor", "reportResult resultCode == null");
            return;
        }
        reportResult(param, resultCode);
        destroy();
    }

    @Override
    protected MetricDetail createDetail() {
        return MonitorSDK.getMetricDetail("anchor", METRIC_NAME);
    }

    @Override
    protected Metric createMetric() {
        return MonitorSDK.createMetric("anchor", METRIC_NAME, 0d, EUnit.F);
    }

    /**
     * Plain int constants grouped in an annotation type and compared against the inherited state
     * field.
     */
    public @interface PCCastState {
        int IDLE = 0;
        int STARTED = 1;
        int CONNECTING = 2;
        int PUSHING = 3;
        int STOPPED = 4;
    }

}
