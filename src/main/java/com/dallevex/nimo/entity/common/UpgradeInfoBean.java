package com.dallevex.nimo.entity.common;

/**
 * Who reached a new royal level, parsed from the upgrade notice's data.
 */
public class UpgradeInfoBean {

    private int level;
    private String avatarUrl;
    private String nickname;

    public int getLevel() {
        return level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    private long udbId;
    private String levelName;
    private int day;

    public long getUdbId() {
        return udbId;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getDay() {
        return day;
    }
}
