/*
 * Holds the serializable state of one gift send: room, sender, gift, combo progress, display count
 * and screen flags. canShow decides whether a showing gift still applies to a given room and gift
 * for the logged-in user. The other members only store and return values.
 */
package com.dallevex.nimo.livingroom.bean;

import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.io.Serializable;

public class GiftData implements Serializable {

    private long roomId;
    private long userUdbId;
    private long pastAngle;
    private long changeTime;
    private int giftId;
    private int nowCombo; //目前第几连击
    private int count;  //展示礼物个数
    private boolean isShowing;
    private boolean isGame;
    private boolean isLand;
    private boolean isPackageCombo; //是否是礼物包切换combo

    public boolean canShow(long roomId, int giftId) {
        // Logs each comparison separately before the check, but not whether the user id is
        // positive.
        LogUtil.log("GiftData", "zhangsan canShow roomId : " + (this.roomId == roomId) + "      udbId : " + (userUdbId == UserMgr.getInstance().getUserUdbId())
                + "      isShowing : " + isShowing + "      selectId : " + (this.giftId == giftId));


        // All five tests must pass. Because userUdbId must also be above zero, a stored id of 0
        // never matches, even when UserMgr reports 0 too. Example: roomId 5, giftId 3, stored user
        // 0, showing true gives false. The same data with stored and current user 42 gives true.
        if (this.roomId == roomId && userUdbId == UserMgr.getInstance().getUserUdbId() && userUdbId > 0 && isShowing && this.giftId == giftId) {
            return true;
        } else {
            return false;
        }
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
        this.pastAngle = pastAngle;
    }

    public  long getChangeTime() {
        return changeTime;
    }

    public  void setChangeTime(long changeTime) {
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

    public boolean isPackageCombo() {
        return isPackageCombo;
    }

    public void setPackageCombo(boolean packageCombo) {
        isPackageCombo = packageCombo;
    }
}
