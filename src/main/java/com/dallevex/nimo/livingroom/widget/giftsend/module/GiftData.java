/*
 * Serializable record of one gift-send state: room, owning user, gift id, combo count, count,
 * timing and display flags. canShow checks the record against the current room, the selected gift
 * and the logged-in user before the record is reused.
 */
package com.dallevex.nimo.livingroom.widget.giftsend.module;

import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.log.LogManager;

import java.io.Serializable;

public class GiftData implements Serializable {
    private long roomId;                //房间id
    private long userUdbId;          // 本次道具在发出去之前需要确认道具归属于自己
    private long pastAngle;       //循环时间完成百分比角度
    private long changeTime;
    private int giftId;                    //发送的礼物id
    private int nowCombo;                // 发送的连击数
    private int count;
    private boolean isShowing;             //是否正在显示
    private boolean isGame;                 //是否是游戏道具
    private boolean isLand;         //是否是横屏的礼物


    /**
     * True only when all of these hold: the room matches, the stored user id equals the logged-in
     * user's id and is positive, the record is marked showing, and the gift id matches the
     * selection. The positive check rejects a record whose user id was never set (0), even if the
     * current user id is also 0.
     */
    public boolean canShow(long emceeId, int select) {
        // Logs each comparison separately so a failed canShow shows which condition failed.
        LogManager.d("GiftData","jsmith canShow roomId : " + (roomId == emceeId) + "      udbId : " + (userUdbId == UserMgr.getInstance().getUdbUserId()) + "      isShowing : " + isShowing + "      selectId : " + (giftId == select));
        return roomId == emceeId && userUdbId == UserMgr.getInstance().getUdbUserId() && userUdbId > 0 && isShowing && giftId == select;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUserUdbId() {
        return userUdbId;
    }

    public void setUserUdbId(long userUdbId) {
        this.userUdbId = userUdbId;
    }

    public long getPastAngle() {
        return pastAngle;
    }

    public void setPastAngle(long pastAngle) {
        // Subtracting -90 adds 90 before storing: passing 30 stores 120, and getPastAngle then
        // returns 120, not the value passed in.
        this.pastAngle = pastAngle - -90;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getNowCombo() {
        return nowCombo;
    }

    public void setNowCombo(int nowCombo) {
        this.nowCombo = nowCombo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }
}
