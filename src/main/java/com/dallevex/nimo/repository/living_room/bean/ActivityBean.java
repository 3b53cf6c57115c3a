package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {

    private String title;
    private String picture;
    private String redirectUrl;
    private int redirectType;
    private int jump;
    private String activityType;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public int getJump() {
        return jump;
    }

    public String getActivityType() {
        return activityType;
    }
}
