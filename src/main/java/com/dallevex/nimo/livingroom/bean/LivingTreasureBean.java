/*
 * Tracks treasure-chest state: chest, progress and opened counts, a list of box task entries, and
 * a countdown position that picks one entry from that list. The countdown position starts at -1,
 * can be set only while it is -1, and goes back to -1 through resetCountDownIndex. Setting the
 * enter-floating time also takes a snapshot of that position.
 */
package com.dallevex.nimo.livingroom.bean;

import com.duowan.NimoStreamer.BoxTaskUserInfo;

import java.util.ArrayList;

public class LivingTreasureBean {
    private long lUid = 0L;
    private int iBoxListSize = 0;
    public int chestCount = 0;//宝箱数量
    public int unfinishCount = 0;//进度加载宝箱计数
    public int openedCount = 0;//已开启的宝箱数量
    public String mSpecialBoxItemName;
    public boolean hasSpecialBox;

    private long recordEnterFloatingTime;//记录倒计时显示时间
    private int recordCurrentTreasurePosition;//记录倒计时显示时位置

    /**
     * A value of -1 means no countdown. Any value of 0 or above is used as an index into
     * boxTaskUserInfoList.
     */
    private int currentCountdownPosition = -1;//当前倒计时位置

    public long getRecordEnterFloatingTime() {
        return recordEnterFloatingTime;
    }

    public void setRecordEnterFloatingTime(long recordEnterFloatingTime) {
        this.recordEnterFloatingTime = recordEnterFloatingTime;
        // Copies the countdown position at the moment the time is set, so a later reset or new
        // index leaves the recorded value alone. For example, position 2 recorded here stays 2
        // after resetCountDownIndex.
        setRecordCurrentTreasurePosition(currentCountdownPosition);
    }

    public int getRecordCurrentTreasurePosition() {
        return recordCurrentTreasurePosition;
    }

    public void setRecordCurrentTreasurePosition(int recordCurrentTreasurePosition) {
        this.recordCurrentTreasurePosition = recordCurrentTreasurePosition;
    }

    private ArrayList<BoxTaskUserInfo> boxTaskUserInfoList;

    public ArrayList<BoxTaskUserInfo> getBoxTaskUserInfoList() {
        return boxTaskUserInfoList;
    }

    public void setBoxTaskUserInfoList(ArrayList<BoxTaskUserInfo> boxTaskUserInfoList) {
        this.boxTaskUserInfoList = boxTaskUserInfoList;
    }

    public long getlUid() {
        return lUid;
    }

    public void setlUid(long lUid) {
        this.lUid = lUid;
    }

    public int getiBoxListSize() {
        return iBoxListSize;
    }

    public void setiBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public boolean isAllChestOpened(){
        // Matches exactly 6, so both 5 and 7 give false.
        return openedCount == 6;
    }

    public boolean isAllTaskCompleted(){
        return chestCount == 6;
    }

    public int getCurrentCountDownIndex(){
        return currentCountdownPosition;
    }

    public void resetCountDownIndex(){
        currentCountdownPosition = -1;
    }

    /**
     * The first call wins. Starting from -1, setCountDownIndex(3) then setCountDownIndex(5) leaves
     * 3, and 5 takes effect only after resetCountDownIndex.
     */
    public void setCountDownIndex(int countDownIndex){
        if(currentCountdownPosition == -1) {
            currentCountdownPosition = countDownIndex;
        }
    }

    public BoxTaskUserInfo getCurrentCountDownBox(){
        BoxTaskUserInfo countDownBoxTaskUserInfo = null;
        // Returns null when no countdown is set or the list is null. A set position must be below
        // the list size, since ArrayList.get throws otherwise.
        if(currentCountdownPosition >=0){
            if(boxTaskUserInfoList != null){
                countDownBoxTaskUserInfo = boxTaskUserInfoList.get(currentCountdownPosition);
            }
        }
        return countDownBoxTaskUserInfo;
    }
}
