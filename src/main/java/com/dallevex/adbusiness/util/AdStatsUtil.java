/*
 * Forwards monitoring status codes, optionally with a url and a payload, to the monitor delegate
 * registered in HyAdManagerInner; events are dropped when no delegate is set.
 */
package com.dallevex.adbusiness.util;

import com.dallevex.adbusiness.HyAdStatusMonitorParam;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

public abstract class AdStatsUtil {

    /**
     * 监控状态回调
     */
    public static void reportStatus(int status) {
        IHyAdMonitorDelegate monitorDelegate = HyAdManagerInner.getMonitorDelegate();
        if (monitorDelegate != null) {
            monitorDelegate.onEvent(HyAdStatusMonitorParam.createWithStatus(status));
        }
    }

    /**
     * Builds the event with HyAdStatusMonitorParam.create from all three values.
     */
    public static void reportStatusWithData(int status, String url, Object params) {
        IHyAdMonitorDelegate monitorDelegate = HyAdManagerInner.getMonitorDelegate();
        if (monitorDelegate != null) {
            monitorDelegate.onEvent(HyAdStatusMonitorParam.create(status, url, params));
        }
    }
}
