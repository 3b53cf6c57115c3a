/*
 * Public-field holder for one badge tied to an anchor: anchor identity, badge level and intimacy
 * values, timestamps, a status and whether it is worn.
 */
package com.dallevex.nimo.livingroom.bean;

public class BadgeBean {
    public long anchorId;
    public String anchorName;
    public String countryCode;

    public boolean currentRoom;

    public long badgeId;
    public String badgeName;
    public int growthValue;
    public int level;
    public long nowIntimate;
    public long nextNeedIntimate;
    public int limitGrowthValue;
    public long gainTime;
    public long lastWearTime;
    public int badgeStatus;
    public boolean wear;

}
