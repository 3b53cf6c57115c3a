/*
 * Holds the daily lottery switch state: activity id, status, jump URL, lottery and winner counts
 * and an order batch id, with plain getters and setters. LotterySwitchViewBean wraps it.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;

public class DailyLotterySwitchDataBean implements Serializable {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 4943509288888294258L;
    private String activityId;
    /**
     * 今日是否可以抽奖
     */
    private transient boolean canLottery;
    /**
     * 跳转地址
     */
    private String directUrl;
    /**
     * 是否显示抽奖
     */
    private transient boolean shouldShowLottery;
    /**
     * 活动状态
     */
    private int status;
    /**
     * Neither this count nor the winner count below is checked against any range by its setter.
     */
    private int lotteryTimes;   //抽奖次数
    private int lotteryWinnerCount;  //中奖次数
    private String orderBatchId;

    public String getActivityId() {
        return activityId;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public int getLotteryTimes() {
        return lotteryTimes;
    }

    public int getLotteryWinnerCount() {
        return lotteryWinnerCount;
    }

    public String getOrderBatchId() {
        return orderBatchId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * canLottery is transient, so Java serialization drops it and it reads back as false.
     */
    public boolean isCanLottery() {
        return canLottery;
    }

    /**
     * Also transient, so after deserialization it is false until set again.
     */
    public boolean isShouldShowLottery() {
        return shouldShowLottery;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCanLottery(boolean canLottery) {
        this.canLottery = canLottery;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public void setLotteryTimes(int lotteryTimes) {
        this.lotteryTimes = lotteryTimes;
    }

    public void setLotteryWinnerCount(int lotteryWinnerCount) {
        this.lotteryWinnerCount = lotteryWinnerCount;
    }

    public void setOrderBatchId(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public void setShouldShowLottery(boolean shouldShowLottery) {
        this.shouldShowLottery = shouldShowLottery;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints activityId, canLottery, status, directUrl and shouldShowLottery, but not
        // lotteryTimes, lotteryWinnerCount or orderBatchId. shouldShowLottery is printed inside
        // quotes.
        return "DailyLotterySwitchDataBean{" +
                "activityId='" + activityId + '\'' +
                ", canLottery=" + canLottery +
                ", status=" + status +
                ", directUrl='" + directUrl + '\'' +
                ", shouldShowLottery='" + shouldShowLottery + '\'' +
                '}';
    }
}
