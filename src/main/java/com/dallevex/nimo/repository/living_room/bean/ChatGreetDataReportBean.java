/*
 * Serializable value holder that carries a watch time and three status flags (follow, reward
 * money, speak) for a chat greeting report.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class ChatGreetDataReportBean implements Serializable {

    public long watchTime;

    public boolean followStatus;

    public boolean rewardMoneyStatus;

    public boolean speakStatus;

    /**
     * The no-arg constructor leaves watchTime at 0 and every flag false.
     */
    public ChatGreetDataReportBean(){

    }

    public ChatGreetDataReportBean(long watchTime, boolean followStatus, boolean rewardMoneyStatus, boolean speakStatus) {
        this.watchTime = watchTime;
        this.followStatus = followStatus;
        this.rewardMoneyStatus = rewardMoneyStatus;
        this.speakStatus = speakStatus;
    }
}
