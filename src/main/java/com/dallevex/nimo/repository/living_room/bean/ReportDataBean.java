package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

/**
 * The reasons offered for a report.
 */
public class ReportDataBean {

    private List<ReportReasonBean> reportReason;

    public List<ReportReasonBean> getReportReason() {
        return reportReason;
    }

    public void setReportReason(List<ReportReasonBean> reportReason) {
        this.reportReason = reportReason;
    }
}
