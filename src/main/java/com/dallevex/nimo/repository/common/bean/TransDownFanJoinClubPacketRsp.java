/*
 * Serializable push payload describing a fan, an anchor and a badge: three ids, an avatar, a
 * level, fanType, a qualified flag, a discount and the badge icon and name. All are plain fields
 * behind getters and setters with no logic.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownFanJoinClubPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * The serialVersionUID value matches the other packet classes here, but Java checks it only
     * against each class's own serialized form, so the shared value causes no clash.
     */
    private static final long serialVersionUID = 3386330315434235837L;

    public TransDownFanJoinClubPacketRsp() {
    }

    /**
     *  粉丝ID
     */
    private long fanId;

    /**
     * 主播ID
     */
    private long anchorId;

    /**
     * 勋章ID
     */
    private long badgeId;

    /**
     * 头像地址
     */
    private String avatarUrl;

    /**
     * 等级
     */
    private int level;

    /**
     * fanType has no note; it is an int code passed through unchanged.
     */
    private int fanType;

    /**
     * 是否满足条件
     */
    private boolean isQualified;

    /**
     * 折扣
     */
    private int discount;

    /**
     * 勋章徽章
     */
    private String badgeIcon;

    /**
     * 勋章名字
     */
    private String badgeName;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getFanId() {
        return fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    public int getFanType() {
        return fanType;
    }

    public void setFanType(int fanType) {
        this.fanType = fanType;
    }

    /**
     * Because the field is named isQualified, the accessors are isQualified and setQualified,
     * following JavaBean boolean naming.
     */
    public boolean isQualified() {
        return isQualified;
    }

    public void setQualified(boolean qualified) {
        isQualified = qualified;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * No range check is made, so any int, including zero or a negative value, is kept as given.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
