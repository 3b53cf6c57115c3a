/*
 * Holds pages of date-grouped schedules together with their paging counts.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListBean {

    public List<ScheduleDateBean> pageList = new ArrayList<>();
    public PageInfo pageInfo;

    /**
     * Keeps the total count, page size and offset for the pages above.
     */
    public static class PageInfo {
        public int totalCount;
        public int pageSize;
        public int offset;
    }
}
