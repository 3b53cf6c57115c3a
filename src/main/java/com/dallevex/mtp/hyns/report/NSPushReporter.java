/*
 * Holds one shared ratio, read from a config map, that decides whether a push message is reported
 * by its uri. updateReportMsgIdRatio writes the ratio, shouldReport reads it, and both go through
 * the single Holder instance.
 */
package com.dallevex.mtp.hyns.report;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class NSPushReporter {
    private int reportMsgIdRatio = 0;
    private static AtomicLong reportCounter = new AtomicLong(0);

    private static abstract class Holder {
        private static NSPushReporter instance = new NSPushReporter();

        static NSPushReporter getInstance() {
            return instance;
        }
    }

    public static NSPushReporter getInstance() {
        return Holder.getInstance();
    }

    private void setReportMsgIdRatio(int reportMsgIdRatio) {
        this.reportMsgIdRatio = reportMsgIdRatio;
    }

    public int getReportMsgIdRatio() {
        return reportMsgIdRatio;
    }

    /**
     * The ratio is compared with the uri's remainder mod 10000, so a ratio of 500 reports uri
     * 20450 (remainder 450) but not 12345 (remainder 2345).
     */
    public boolean shouldReport(long iUri) {
        return getInstance().getReportMsgIdRatio() > iUri % 10000;
    }

    public void updateReportMsgIdRatio(Map info) {
        if (info == null) {
            return;
        }
        if (info.containsKey("ns.need_push_report_msgid")) {
            String config = (String) info.get("ns.need_push_report_msgid");
            MTPApi.LOGGER.info("NSPushReporter", "will updateReportMsgIdRatio: %s", config);
            // Empty, "0" or unparsable values all reset the ratio to 0, which stops reporting,
            // while a missing key leaves the previous ratio in place.
            if (TextUtils.isEmpty(config) || "0".equals(config)) {
                getInstance().setReportMsgIdRatio(0);
            } else {
                try {
                    getInstance().setReportMsgIdRatio(Integer.parseInt(config));
                } catch (Throwable e) {
                    getInstance().setReportMsgIdRatio(0);
                    MTPApi.LOGGER.error("NSPushReporter", e);
                }
            }
        }
    }
}
