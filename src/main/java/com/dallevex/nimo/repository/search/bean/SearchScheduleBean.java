/*
 * Pairs a schedule list with the user it belongs to.
 */
package com.dallevex.nimo.repository.search.bean;

public class SearchScheduleBean extends BaseSearchBean {
    public ScheduleListBean scheduleListBean;
    public SearchUserBean scheduleUser;
}
