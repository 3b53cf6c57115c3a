/*
 * Shared monitoring constants: the log tag the trackers use, plus groups of values declared as
 * source-retained annotation interfaces.
 */
package com.dallevex.nimogameassist.common.monitor.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MonitorConstants {

    /**
     * Tag that AbsMonitorTracker passes to LogManager for its log lines.
     */
    String TAG = "LiveMonitor";
    String ANCHOR_ROLE = "anchor";

    @Retention(RetentionPolicy.SOURCE)
    @interface NetType {
        String UNKNOWN = "unknown";
        String WIFI = "wifi";
        String NET_2G = "2G";
        String NET_3G = "3G";
        String NET_4G = "4G";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface BizType {
        /**
         * These BizType values go into CommonLiveParam's bizType, which is reported as biz_type
         * and defaults to 0.
         */
        int BIZ_TYPE_0 = 0;
        int BIZ_TYPE_1 = 1;
        int BIZ_TYPE_2 = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PushType {
        int PUSH_TYPE_0 = 0;
        int PUSH_TYPE_1 = 1;
        int PUSH_TYPE_2 = 2;
        int PUSH_TYPE_3 = 3;
        int PUSH_TYPE_4 = 4;
    }


    @Retention(RetentionPolicy.SOURCE)
    @interface ReportSuccessType {
        int REPORT_TYPE_1 = 1;
        int REPORT_TYPE_2 = 2;
        int REPORT_TYPE_3 = 3;
        int REPORT_TYPE_4 = 4;
    }


}
