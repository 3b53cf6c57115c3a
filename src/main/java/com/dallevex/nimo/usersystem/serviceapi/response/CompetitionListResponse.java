/*
 * Holds a schedule list reply. Data carries two scroll flags and a list of Content entries, each
 * describing one schedule with its room, start and end dates, event details and teams.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import com.dallevex.nimo.usersystem.bean.TeamBean;

import java.util.List;

public class CompetitionListResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public boolean canScrollUp;
        public boolean canScrollDown;
        public List<Content> scheduleList;
    }

    public static class Content {
        public long anchorId;
        public long scheduleId;
        public int scheduleStatus;
        public long startDate;
        public long endDate;
        public long roomId;
        public String videoId;
        public String eventTitle;
        public String scheduleName;
        public String eventLogo;
        /**
         * Stored as text here, while AnchorRecommendRsp keeps lcid as an int.
         */
        public String lcid;
        public List<TeamBean> teamList;
    }
}
