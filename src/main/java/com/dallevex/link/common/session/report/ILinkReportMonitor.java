/*
 * Callback that receives report data describing key link events.
 */
package com.dallevex.link.common.session.report;

public interface ILinkReportMonitor {

    /**
     * 连麦关键事件
     */
    void report(LinkSdkReportData reportData);

}
