/*
 * Serializable snapshot of a watch time and follow, reward and speak flags. It can be filled field
 * by field after the no-argument constructor, or all at once through the four-argument one.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;

public class ChatGreetDataReportBean implements Serializable {
    public long watchTime;
    public boolean followStatus;
    public boolean rewardMoneyStatus;
    public boolean speakStatus;

    public ChatGreetDataReportBean(){

    }

    public ChatGreetDataReportBean(long watchTime, boolean followStatus, boolean rewardMoneyStatus, boolean speakStatus) {
        this.watchTime = watchTime;
        this.followStatus = followStatus;
        this.rewardMoneyStatus = rewardMoneyStatus;
        this.speakStatus = speakStatus;
    }
}
