/*
 * Public-field holder describing one lottery through its ids, name, type, timing, counts and
 * status values. It has no constructor, so every field starts at 0 or null until the sender
 * assigns it.
 */
package com.dallevex.nimo.event;

public class LotteryStartEvent {

    public long lotteryId;

    public int duration;

    public String lotteryName;

    public int lotteryType;

    /**
     * 中奖人数
     */
    public int prizeCount;

    /**
     * 开奖时间
     */
    public long endTime;

    public long anchorId;

    public int lotteryStatus;

    /**
     * 参加人数
     */
    public int participantCount;

    public long roomId;

    /**
     * 倒计时
     */
    public long countDown;

    public int popularityCount;

    public int eventType;

    public long anchorUid;

    public int createrType;

    public String bulletContent;

    public int giftId;

    public int status;
}
