/*
 * Returns true in normal builds; in snapshot or debuggable builds it returns the stored
 * "record_app_status_disable_report" boolean, which is true when unset.
 */
package com.duowan.live.one.module.report;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;

public abstract class Util {
    public static boolean isReportEnabled() {
        return (ArkValue.gIsSnapshot || ArkValue.debuggable()) ? Config.getInstance(ArkValue.gContext).getBoolean("record_app_status_disable_report", true) : true;
    }
}
