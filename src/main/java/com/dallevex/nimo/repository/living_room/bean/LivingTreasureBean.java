/*
 * Tracks one user's treasure box progress in a live room: the list of BoxTaskUserInfo entries,
 * counts of chests and of unfinished and opened boxes, a surprise box, and positions for the
 * current node and the clicked node. A countdown index starts at -1; setCountDownIndex only takes
 * a value while it is -1, and resetCountDownIndex puts it back to -1, so setting a new index needs
 * a reset first. setRecordEnterFloatingTime also takes a snapshot of that countdown index into
 * recordCurrentTreasurePosition.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.utils.LogUtil;
import com.duowan.NimoStreamer.BoxTaskUserInfo;

import java.util.ArrayList;

public class LivingTreasureBean {

    //当前位于第几个位置
    private int nowPos;
    //点击节点的索引
    private int clickPos;
    private long lUid = 0L;
    private int iBoxListSize = 0;
    public boolean hasSpecialBox;
    public String mSpecialBoxItemName;  // 特殊宝箱的名

    public int chestCount = 0;
    public int unFinishedCount = 0;
    public int openedCount = 0;     //宝箱开完的个数

    private int recordCurrentTreasurePosition;
    private long recordEnterFloatingTime;
    private int currentCountdownPosition = -1; //倒计时索引
    private BoxTaskUserInfo tSurpriseBoxInfo;
    private int priceType;//价格类型
    private ArrayList<BoxTaskUserInfo> boxTaskUserInfoList;

    public ArrayList<BoxTaskUserInfo> getBoxTaskUserInfoList() {
        return boxTaskUserInfoList;
    }

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Returns the entry at the countdown index, or null when no index is set or the list is null.
     * The index is not checked against the list size, so it must stay below size() or get throws
     * IndexOutOfBoundsException.
     */
    public BoxTaskUserInfo getCurrentCountDownBox() {
        if (currentCountdownPosition >= 0 && boxTaskUserInfoList != null) {
            return boxTaskUserInfoList.get(currentCountdownPosition);
        }
        return null;
    }

    /**
     * Ignores the countdown index and returns the first entry, or null for a null or empty list.
     */
    public BoxTaskUserInfo getCurrentCountDownBoxByZero() {
        if (boxTaskUserInfoList != null && boxTaskUserInfoList.size() > 0) {
            return boxTaskUserInfoList.get(0);
        }
        return null;
    }

    public int getCurrentCountDownIndex() {
        return currentCountdownPosition;
    }

    public int getNowPos() {
        return nowPos;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getRecordCurrentTreasurePosition() {
        return recordCurrentTreasurePosition;
    }

    public long getRecordEnterFloatingTime() {
        return recordEnterFloatingTime;
    }

    public int getiBoxListSize() {
        return iBoxListSize;
    }

    public long getlUid() {
        return lUid;
    }

    public BoxTaskUserInfo gettSurpriseBoxInfo() {
        return tSurpriseBoxInfo;
    }

    //根据任务个数是否满足判断是否已领取完毕
    public boolean isAllTaskCompleted() {
        // Compares chestCount with exactly 6; any other value, including 0 on a fresh bean, gives
        // false.
        return chestCount == 6;
    }

    /**
     * Applies the same fixed total of 6 to openedCount.
     */
    public boolean isAllChestOpened() {
        return openedCount == 6;
    }

    public void resetCountDownIndex() {
        currentCountdownPosition = -1;
    }

    /**
     * Stores the list reference without copying it, so later changes to the caller's list show
     * through the getters.
     */
    public void setBoxTaskUserInfoList(ArrayList<BoxTaskUserInfo> list) {
        boxTaskUserInfoList = list;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    /**
     * The first value wins: setCountDownIndex(2) followed by setCountDownIndex(4) leaves the index
     * at 2 until resetCountDownIndex() is called.
     */
    public void setCountDownIndex(int currentIndex){
        if(currentCountdownPosition == -1){
            currentCountdownPosition = currentIndex;
        }
    }
    public void setNowPos(int nowPos) {
        this.nowPos = nowPos;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setRecordCurrentTreasurePosition(int recordCurrentTreasurePosition) {
        this.recordCurrentTreasurePosition = recordCurrentTreasurePosition;
    }

    /**
     * Order matters here: the snapshot reads currentCountdownPosition at this moment, so it
     * records -1 when no countdown is set.
     */
    public void setRecordEnterFloatingTime(long recordEnterFloatingTime) {
        this.recordEnterFloatingTime = recordEnterFloatingTime;
        setRecordCurrentTreasurePosition(currentCountdownPosition);
    }

    public void setiBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public void setlUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Logs only whether the box is null, then stores it.
     */
    public void settSurpriseBoxInfo(BoxTaskUserInfo tSurpriseBoxInfo) {
        LogUtil.info("DailyRewardFragmentDialog","DailyRewardFragmentDialog mTreasureBean settSurpriseBoxInfo " +
                "tSurpriseBoxInfo : " + (tSurpriseBoxInfo == null ? "null":"no null"));
        this.tSurpriseBoxInfo = tSurpriseBoxInfo;
    }
}
