/*
 * Declares one operation that sends an SDK statistics report and returns an NSCall typed to
 * Object.
 */
package com.dallevex.statistics.core;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.statistics.jce.SDKReport;

public interface IStatisticReport {
    public NSCall<Object> sendReport(SDKReport report);
}
