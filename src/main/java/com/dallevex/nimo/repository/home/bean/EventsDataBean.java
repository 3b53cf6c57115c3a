package com.dallevex.nimo.repository.home.bean;

import java.util.List;

/**
 * The event schedule of a game's category page: code 200 on success, with the matches to come
 * (their status: 0 not reserved, 1 reserved, 4 and 5 live).
 */
public class EventsDataBean {

    public int code;
    public String message;
    public Schedule data;

    public static class Schedule {
        private List<ScheduleBean> scheduleViewList;

        public List<ScheduleBean> getScheduleViewList() {
            return scheduleViewList;
        }

        public static class ScheduleBean {
            private long scheduleId;
            private int scheduleStatus;
            private String eventName;
            private String eventLogo;
            private long startDate;
            private long anchorId;
            private long roomId;
            private List<TeamListBean> teamViewList;

            public long getScheduleId() {
                return scheduleId;
            }

            public int getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(int scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getEventName() {
                return eventName;
            }

            public String getEventLogo() {
                return eventLogo;
            }

            public long getStartDate() {
                return startDate;
            }

            public long getAnchorId() {
                return anchorId;
            }

            public long getRoomId() {
                return roomId;
            }

            public List<TeamListBean> getTeamViewList() {
                return teamViewList;
            }

            public static class TeamListBean {
                private String teamName;

                public String getTeamName() {
                    return teamName;
                }
            }
        }
    }
}
