/*
 * Plain holder for a lottery start: room, ids, reward, title, count, status, duration and start
 * time.
 */
package com.dallevex.nimo.common.websocket.bean;

public class LotteryStartEvent {
    public int lotteryType;
    public long roomId;
    public long lotteryId;
    public int rewardType;
    public String title;
    public int count;
    public int status; //开奖状态
    public int duration;
    public long startTime;
}
