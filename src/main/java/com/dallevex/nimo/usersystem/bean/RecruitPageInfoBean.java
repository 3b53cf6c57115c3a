package com.dallevex.nimo.usersystem.bean;

/**
 * Paging of the recruit list: the next offset to ask for and the total count of activities.
 */
public class RecruitPageInfoBean {
    private int offset;
    private int totalCount;

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
