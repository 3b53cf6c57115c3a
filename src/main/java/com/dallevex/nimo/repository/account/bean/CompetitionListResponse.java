/*
 * Response holder for a schedule page. Data carries the schedule entries and two flags telling
 * whether more can be scrolled up or down.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class CompetitionListResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<Content> scheduleList;
        public boolean canScrollUp;
        public boolean canScrollDown;
    }

    /**
     * One schedule entry, with its anchor, room, video, event title and logo, start and end times,
     * status and participating teams.
     */
    public static class Content {
        public long anchorId;
        public long roomId;
        public String videoId;
        public String eventTitle;
        public String scheduleName;
        public String eventLogo;
        public long startDate;
        public long endDate;
        public int scheduleStatus;
        public String lcid;
        public long scheduleId;
        /**
         * TeamBean is resolved from this same package, since it has no import.
         */
        public List<TeamBean> teamList;
    }
}
