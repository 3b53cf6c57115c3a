/*
 * Reports on a fixed schedule whether any stream break was recorded since the last report. start
 * reads the interval from the callback's extras, clears the destroyed flag and posts checkTask to
 * MonitorThread. Each run reports BROKEN or NOT_BROKEN from the break count, zeroes it and
 * re-posts itself unless destroyed. recordBreak adds to the count between runs, and destroy sets
 * the flag and removes any pending task. The count, flag and task scheduling are guarded by
 * synchronized(this).
 */
package com.dallevex.nimogameassist.common.monitor.livebroken;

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

/**
 * 定时上报该时间段内是否发生断流
 */
public class LiveBrokenTracker extends AbsMonitorTracker<LiveBrokenParam> {
    private static final String TRACK_NAME = "livecaton";
    /**
     * Default delay handed to MonitorThread.executeDelayed when no valid extra is given.
     */
    private static final int DEFAULT_TIME = 5000;

    /**
     * Extra key whose value, if not empty, replaces the collection interval.
     */
    public static final String COLLECT_TIME_KEY = "liveBrokenCollectTime";

    //默认检测发生断流时间间隔
    private int collectTime = DEFAULT_TIME;

    /**
     * Checked before rescheduling, so a run that is under way when destroy happens does not re-arm
     * itself.
     */
    private boolean destroyed;

    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            reportBrokenState();
        }
    };

    private void reportBrokenState() {
        synchronized (this) {
            // A missing param counts as 0 breaks; for example, two recorded breaks report BROKEN
            // (11), then the count drops back to 0 for the next interval.
            int brokenCount = liveParam == null ? 0 : liveParam.getBrokenCount();
            report(brokenCount > 0 ? LiveBrokenResultCode.BROKEN : LiveBrokenResultCode.NOT_BROKEN);
            if (liveParam != null) {
                liveParam.setBrokenCount(0);
            }
        }
        // A separate lock block, so a destroy that lands between reporting and rescheduling still
        // stops the loop.
        synchronized (this) {
            if (!destroyed) {
                scheduleCheck();
            }
        }
    }

    @Override
    public void start(LiveMonitor.MonitorCallback monitorCallback, LiveBrokenParam param) {
        super.start(monitorCallback, param);
        String collectTimeStr = monitorCallback.getExtra(COLLECT_TIME_KEY);
        // A null or empty extra keeps the current collectTime, which may still hold a value from
        // an earlier start.
        if (!TextUtils.isEmpty(collectTimeStr)) {
            collectTime = parseIntOrDefault(collectTimeStr, DEFAULT_TIME);
        }

        synchronized (this) {
            // Cleared so a tracker restarted after destroy keeps rescheduling.
            destroyed = false;
        }
        scheduleCheck();
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (this) {
            destroyed = true;
        }
        cancelCheck();
    }

    public void scheduleCheck() {
        synchronized (this) {
            // Removing before posting keeps at most one pending check, even if scheduleCheck is
            // called twice.
            MonitorThread.remove(checkTask);
            MonitorThread.executeDelayed(checkTask, collectTime);
        }
    }

    public void cancelCheck() {
        synchronized (this) {
            MonitorThread.remove(checkTask);
        }
    }

    /**
     * 记录一次断流
     */
    public void recordBreak() {
        synchronized (this) {
            if (liveParam != null) {
                // Breaks recorded before start, while liveParam is null, are dropped.
                liveParam.incrementBrokenCount();
            }
        }
    }

    @Override
    public void doReport(CommonLiveParam commonLiveParam, IResultCode resultCode) {
        // A null parameter or result code is logged and nothing is reported.
        if (commonLiveParam == null) {
            LogManager.info(5, "LiveMonitor", "reportResult CommonLiveParam == null");
            return;
        }
        if (resultCode == null) {
            LogManager.info(5, "LiveMonitor", "reportResult resultCode == null");
            return;
        }
        reportResult(commonLiveParam, resultCode);
    }

    @Override
    protected MetricDetail createDetail() {
        return MonitorSDK.getMetricDetail("anchor", TRACK_NAME);
    }

    @Override
    protected Metric createMetric() {
        return MonitorSDK.createMetric("anchor", TRACK_NAME, 0.0, EUnit.F);
    }
}
