package com.dallevex.nimo.usersystem.bean;

/**
 * One activity of the recruit center list; activityStatus 0 and 1 are the states the list shows.
 */
public class RecruitActivityItemBean {
    private long id;
    private String title;
    private String introduction;
    private String cover;
    private String url;
    private int activityStatus;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public int getActivityStatus() {
        return activityStatus;
    }
}
