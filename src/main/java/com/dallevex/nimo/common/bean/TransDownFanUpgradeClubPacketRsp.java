/*
 * Serializable downstream packet describing a fan's club level change: the fan and anchor ids, a
 * badge name, and the old, current and next levels. For the current and next level it carries a
 * barrage colour, an emoticon level and an emoticon list. All fields are independent and have
 * plain getters and setters. The class enforces no order among oldLevel, nowLevel and nextLevel,
 * and no link between each level and its list.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import com.calnorel.wup.nimo_buss.FansEmoticonView;

import java.io.Serializable;
import java.util.List;

public class TransDownFanUpgradeClubPacketRsp extends BaseTransDownPacketRsp implements Serializable  {
    /**
     * Changing this value stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 3386330315434235837L;
    /**
     * 升级的用户id
     */
    private long fanId;
    private long anchorId;
    private String badgeName;
    private int oldLevel;
    private int nowLevel;
    /**
     * Colours are plain ints as received; the class fixes no format for them.
     */
    private int nowGetBarrageColor;
    private int nextGetBarrageColor;
    /**
     * The now and next fields form matching pairs for each reward kind; each side is set
     * separately, and nothing copies one to the other.
     */
    private int nowGetFansEmoticonLevel;
    private int nextGetFansEmoticonLevel;
    /**
     * The setter stores the given list itself, not a copy, and the getter returns that same list,
     * so changes through either are shared; unset lists are null.
     */
    private List<FansEmoticonView> nowGetFansEmoticons;
    private List<FansEmoticonView> nextGetFansEmoticons;
    /**
     * nextLevel is declared apart from the other levels but is read and written the same way, and
     * defaults to 0.
     */
    private int nextLevel;

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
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

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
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

    public List<FansEmoticonView> getNowGetFansEmoticons() {
        return nowGetFansEmoticons;
    }

    public void setNowGetFansEmoticons(List<FansEmoticonView> nowGetFansEmoticons) {
        this.nowGetFansEmoticons = nowGetFansEmoticons;
    }

    public List<FansEmoticonView> getNextGetFansEmoticons() {
        return nextGetFansEmoticons;
    }

    public void setNextGetFansEmoticons(List<FansEmoticonView> nextGetFansEmoticons) {
        this.nextGetFansEmoticons = nextGetFansEmoticons;
    }
}
