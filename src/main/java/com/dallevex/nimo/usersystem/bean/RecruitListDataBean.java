/*
 * Holds one page of recruit-center activities: page info next to the activity list. Both start
 * null, and the setters store the passed references, so later changes to that list show through.
 */
package com.dallevex.nimo.usersystem.bean;

import java.util.List;

public class RecruitListDataBean {
    private RecruitPageInfoBean pageInfo;
    private List<RecruitActivityItemBean> recruitCenterActivityList;

    public RecruitPageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(RecruitPageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<RecruitActivityItemBean> getRecruitCenterActivityList() {
        return recruitCenterActivityList;
    }

    public void setRecruitCenterActivityList(List<RecruitActivityItemBean> recruitCenterActivityList) {
        this.recruitCenterActivityList = recruitCenterActivityList;
    }
}
