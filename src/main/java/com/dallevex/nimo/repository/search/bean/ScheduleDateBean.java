/*
 * Groups the schedules that share one date value.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDateBean {
    public long date;
    public List<ScheduleBean> scheduleList = new ArrayList<>();
}
