/*
 * Holds one scheduled event's ids, names, dates, status, game and team list as public fields.
 */
package com.dallevex.nimo.repository.search.bean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleBean {
    public String eventLogo;
    public int superscriptType;
    public long scheduleId;
    public String scheduleName;
    public String eventTitle;
    public String eventCover;
    public long startDate;
    public long endDate;
    public long anchorId;
    public long roomId;
    public int gameType;
    public String gameName;
    public int lcid;
    public int scheduleStatus;
    public int roomSort;
    /**
     * Starts empty rather than null.
     */
    public List<TeamBean> teamList = new ArrayList<>();
}
