/*
 * Static helper that cannot be instantiated and asks the shared LiveMonitor singleton whether a
 * tracker of the given class is currently running.
 */
package com.dallevex.nimogameassist.common.monitor.helper;

import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

/**
 * <p>
 * 整个直播流程监测辅助类
 */
public class LiveMonitorHelper {

    private LiveMonitorHelper() {
    }

    public static boolean isTracked(Class trackerClass) {
        return LiveMonitor.getInstance().isTrackerRunning(trackerClass);
    }
}
