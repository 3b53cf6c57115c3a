/*
 * A Serializable holder for the state of one gift send: room, user, gift id, count, combo, angle
 * and timing values, all filled through setters. canShow decides whether this saved state still
 * applies to the current room, user and selected gift.
 */
package com.dallevex.nimo.gift.bean;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.io.Serializable;

public class GiftData implements Serializable {
    private long roomId;//房间号
    private long userUdbId;//udbId 若大于0则意味着已登录
    private boolean isShowing;
    private int giftId;//动态数值
    private int count;//动态数值
    private int nowCombo;//动态数值
    private long pastAngle;//动态数值
    private long changeTime = 0;//动态数值
    private boolean isGame;
    private boolean isLand;
    private boolean isPackageCombo;//动态数值

    public GiftData() {
    }

    /**
     * The room and gift id must equal the given ones, the stored udb id must equal the current
     * user's and be positive, and isShowing must be true.
     */
    public boolean canShow(long selectRoomId, int selectId) {
        // Each comparison is logged as true or false before the result, so the log shows which
        // condition failed.
        LogUtil.debugWithTag("GiftData", "huhen canShow roomId : " + (roomId == selectRoomId) + "      udbId : " + (userUdbId == UserMgr.getInstance().getUdbUserId()) + "      isShowing : " + isShowing + "      selectId : " + (giftId == selectId));
        // userUdbId > 0 blocks a match when both ids are 0 or negative; for example, stored 0 with
        // current 0 returns false.
        return roomId == selectRoomId && userUdbId == UserMgr.getInstance().getUdbUserId() && userUdbId > 0 && isShowing && giftId == selectId;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public int getCount() {
        return count;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getNowCombo() {
        return nowCombo;
    }

    public long getPastAngle() {
        return pastAngle;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUserUdbId() {
        return userUdbId;
    }

    public boolean isGame() {
        return isGame;
    }

    public boolean isLand() {
        return isLand;
    }

    public boolean isPackageCombo() {
        return isPackageCombo;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public void setNowCombo(int nowCombo) {
        this.nowCombo = nowCombo;
    }

    public void setPackageCombo(boolean packageCombo) {
        isPackageCombo = packageCombo;
    }

    public void setPastAngle(long pastAngle) {
        this.pastAngle = pastAngle;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setUserUdbId(long userUdbId) {
        this.userUdbId = userUdbId;
    }
}
