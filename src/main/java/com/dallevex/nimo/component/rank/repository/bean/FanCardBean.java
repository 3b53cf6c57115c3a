package com.dallevex.nimo.component.rank.repository.bean;

import java.io.Serializable;

/**
 * Fan badge of a rank entry: badge name, icons and fan level.
 */
public class FanCardBean implements Serializable {

    private String badgeName;
    private String badgeIcon;
    private String leftBadgeIconV2;
    private int level;

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public String getLeftBadgeIconV2() {
        return leftBadgeIconV2;
    }

    public void setLeftBadgeIconV2(String leftBadgeIconV2) {
        this.leftBadgeIconV2 = leftBadgeIconV2;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
