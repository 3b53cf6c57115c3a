/*
 * Serializable wrapper for a list of report reason items. The list is null until it is set or
 * parsed.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;
import java.util.List;

public class DemandReasonBean implements Serializable {
    private static final long serialVersionUID = -5311107206308964022L;


    private List<DemandReasonItemBean> reportReasonList;

    public List<DemandReasonItemBean> getReportReasonList() {
        return reportReasonList;
    }

    public void setReportReasonList(List<DemandReasonItemBean> reportReasonList) {
        this.reportReasonList = reportReasonList;
    }

}
