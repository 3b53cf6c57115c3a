/*
 * Serializable push payload for a level change. It carries fan and anchor ids, a badge name and
 * icon, and the old, new and next levels. For both the current and the next level, it also holds a
 * barrage color, an emoticon level and an emoticon list.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;
import com.calnorel.wup.nimo_buss.FansEmoticonView;

import java.io.Serializable;
import java.util.List;

public class TransDownFanUpgradeClubPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * Shares its serialVersionUID value with the sibling packet classes, which is harmless because
     * the check is made per class.
     */
    private static final long serialVersionUID = 3386330315434235837L;

    /**
     * The default constructor leaves both emoticon lists null rather than empty, so a reader must
     * null-check them before iterating.
     */
    public TransDownFanUpgradeClubPacketRsp() {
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
     * 勋章名字
     */
    private String badgeName;

    /**
     * 勋章图标
     */
    private String badgeIcon;

    /**
     * 变化前等级
     */
    private int oldLevel;

    /**
     * 变化后等级
     */
    private int nowLevel;

    /**
     * 当前等级获取barrage的颜色
     */
    private int nowGetBarrageColor;

    /**
     * 下一等级获取barrage的颜色
     */
    private int nextGetBarrageColor;

    /**
     * 当前等级获取表情
     */
    private int nowGetFansEmoticonLevel;

    /**
     * 下一个等级获取的表情
     */
    private int nextGetFansEmoticonLevel;

    /**
     * 当前等级获取表情
     */
    private List<FansEmoticonView> nowGetFansEmoticons;

    /**
     * 下一个等级获取的表情
     */
    private List<FansEmoticonView> nextGetFansEmoticons;

    /**
     * 下一等级
     */
    private int nextLevel;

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

    public int getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }


    public int getNowLevel() {
        return nowLevel;
    }

    public void setNowLevel(int nowLevel) {
        this.nowLevel = nowLevel;
    }

    /**
     * The color is a plain int passed through unchanged; no conversion is done here.
     */
    public int getNowGetBarrageColor() {
        return nowGetBarrageColor;
    }

    public void setNowGetBarrageColor(int nowGetBarrageColor) {
        this.nowGetBarrageColor = nowGetBarrageColor;
    }

    public int getNextGetBarrageColor() {
        return nextGetBarrageColor;
    }

    public void setNextGetBarrageColor(int nextGetBarrageColor) {
        this.nextGetBarrageColor = nextGetBarrageColor;
    }

    /**
     * The emoticon level is an int kept apart from the nowGetFansEmoticons list; nothing here ties
     * the two together or checks that they agree.
     */
    public int getNowGetFansEmoticonLevel() {
        return nowGetFansEmoticonLevel;
    }

    public void setNowGetFansEmoticonLevel(int nowGetFansEmoticonLevel) {
        this.nowGetFansEmoticonLevel = nowGetFansEmoticonLevel;
    }

    public int getNextGetFansEmoticonLevel() {
        return nextGetFansEmoticonLevel;
    }

    public void setNextGetFansEmoticonLevel(int nextGetFansEmoticonLevel) {
        this.nextGetFansEmoticonLevel = nextGetFansEmoticonLevel;
    }

    /**
     * The getter returns the stored list itself, so any change a caller makes to it shows up in
     * this packet.
     */
    public List<FansEmoticonView> getNowGetFansEmoticons() {
        return nowGetFansEmoticons;
    }

    /**
     * The setter keeps the caller's list reference rather than copying it.
     */
    public void setNowGetFansEmoticons(List<FansEmoticonView> nowGetFansEmoticons) {
        this.nowGetFansEmoticons = nowGetFansEmoticons;
    }

    public List<FansEmoticonView> getNextGetFansEmoticons() {
        return nextGetFansEmoticons;
    }

    public void setNextGetFansEmoticons(List<FansEmoticonView> nextGetFansEmoticons) {
        this.nextGetFansEmoticons = nextGetFansEmoticons;
    }

    /**
     * nextLevel is stored on its own; nothing here derives it from nowLevel or checks it against
     * nowLevel. For example, nowLevel 3 and nextLevel 7 are both kept as given.
     */
    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }
}
