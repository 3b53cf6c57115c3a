/*
 * Carries a list of activity entries, each a plain record of display, jump, timing and booking
 * fields exposed both as public fields and through matching getters and setters. Both the outer
 * bean and the nested Activity implement Serializable, so the whole list can go through Java
 * serialization as long as the list holds only Activity objects.
 */
package com.dallevex.nimo.repository.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityEventBean implements Serializable {
    /**
     * Starts as null, so callers must check it before iterating; the getter returns this same
     * list, so edits made through it change the bean.
     */
    public ArrayList<Activity> activityList;

    public ArrayList<Activity> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<Activity> activityList) {
        this.activityList = activityList;
    }

    /**
     * Static nested, so it serializes on its own without an enclosing ActivityEventBean. String
     * fields start as an empty string and numeric fields as 0, so any field never assigned reads
     * back as "" or 0 rather than null, unless a setter stores null.
     */
    public static class Activity implements Serializable {
        public String icon = "";//活动展示图标
        public String title = "";//标题
        public int jumpType = 0;//跳转类型
        public long roomId = 0;//房间号
        public String url = "";//跳转链接
        /**
         * Stored as given with no unit conversion; startTime and endTime are not checked against
         * each other, so an entry whose endTime is below its startTime is kept unchanged.
         */
        public long startTime = 0;//开始时间戳
        public long endTime = 0;//结束时间戳
        public int booked = 0;//当前用户预订状态
        public int status = 0;//状态
        public long udbUserId = 0;
        public long bookedNum = 0;//预约人数
        public long activityId = 0;//活动ID
        public long configId = 0;//配置项ID

        public long getActivityId() {
            return activityId;
        }

        public int getBooked() {
            return booked;
        }

        public long getBookedNum() {
            return bookedNum;
        }

        public long getConfigId() {
            return configId;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getIcon() {
            return icon;
        }

        public int getJumpType() {
            return jumpType;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getUdbUserId() {
            return udbUserId;
        }

        public String getUrl() {
            return url;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setBooked(int booked) {
            this.booked = booked;
        }

        public void setBookedNum(long bookedNum) {
            this.bookedNum = bookedNum;
        }

        public void setConfigId(long configId) {
            this.configId = configId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
