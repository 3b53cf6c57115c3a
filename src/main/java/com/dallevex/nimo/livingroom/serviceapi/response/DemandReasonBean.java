/*
 * Serializable holder for one list of DemandReasonItemBean entries; the list is null until
 * setReportReasonList is called.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import java.io.Serializable;
import java.util.List;

public class DemandReasonBean implements Serializable {

    /**
     * A declared id stays fixed when members change, unlike one the runtime would derive from the
     * class structure.
     */
    private static final long serialVersionUID = -5311107206308964022L;

    /**
     * 举报原因列表
     */
    private List<DemandReasonItemBean> reportReasonList;

    public List<DemandReasonItemBean> getReportReasonList() {
        return reportReasonList;
    }

    public void setReportReasonList(List<DemandReasonItemBean> reportReasonList) {
        this.reportReasonList = reportReasonList;
    }
}
