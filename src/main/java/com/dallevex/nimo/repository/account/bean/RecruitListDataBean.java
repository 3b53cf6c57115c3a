/*
 * Holds one page of recruit center activities together with its paging info, through plain getters
 * and setters.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class RecruitListDataBean {

    private RecruitPageInfoBean pageInfo;
    private List<RecruitActivityItemBean> recruitCenterActivityList;

    public RecruitPageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Returns the stored list as is, which is null when it was never set.
     */
    public List<RecruitActivityItemBean> getRecruitCenterActivityList() {
        return recruitCenterActivityList;
    }

    public void setPageInfo(RecruitPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecruitCenterActivityList(List<RecruitActivityItemBean> recruitCenterActivityList) {
        this.recruitCenterActivityList = recruitCenterActivityList;
    }

}
