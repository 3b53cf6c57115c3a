/*
 * Holds a titled activity with its id and start and end times, set through the constructor and
 * changeable later through setters.
 */
package com.dallevex.nimo.entity.common;

public class ActivitySubscribeBean {
    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String title;
    long startTime;
    long endTime;
    long activityId;

    /**
     * This is the only constructor, so every instance starts with all four values supplied.
     */
    public ActivitySubscribeBean(String title, long startTime, long endTime, long activityId) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.activityId = activityId;
    }

    public long getActivityId() {
        return activityId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
