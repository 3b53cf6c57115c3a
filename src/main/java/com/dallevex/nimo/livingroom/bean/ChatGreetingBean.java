/*
 * Serializable state for a chat greeting: follow, reward and speak flags, a watch time and two
 * timestamps, each with a getter and setter over a public field.
 */
package com.dallevex.nimo.livingroom.bean;

import java.io.Serializable;

public class ChatGreetingBean implements Serializable {
    /**
     * The fields are public, so a direct write skips the setters; both ways change the same value.
     */
    public boolean followStatus ;
    public boolean rewardMoneyStatus ;
    public long watchTime ;
    public long currentEnterRoomTime;
    /**
     * Both timestamps stay 0 until their setters run or the fields are written directly.
     */
    public long chatGreenCurrentTime;
    /**
     * A new instance counts as not having spoken and as a first-time enter, so isFirstTimeEnter
     * returns true until setFirstTimeEnter(false) is called.
     */
    public boolean speakStatus = false;
    public boolean isFirstTimeEnter = true;

    public boolean isFirstTimeEnter() {
        return isFirstTimeEnter;
    }

    public void setFirstTimeEnter(boolean firstTimeEnter) {
        isFirstTimeEnter = firstTimeEnter;
    }

    public boolean isSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(boolean speakStatus) {
        this.speakStatus = speakStatus;
    }

    public long getCurrentEnterRoomTime() {
        return currentEnterRoomTime;
    }

    public void setCurrentEnterRoomTime(long currentEnterRoomTime) {
        this.currentEnterRoomTime = currentEnterRoomTime;
    }

    public long getChatGreenCurrentTime() {
        return chatGreenCurrentTime;
    }

    public void setChatGreenCurrentTime(long chatGreenCurrentTime) {
        this.chatGreenCurrentTime = chatGreenCurrentTime;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isRewardMoneyStatus() {
        return rewardMoneyStatus;
    }

    public void setRewardMoneyStatus(boolean rewardMoneyStatus) {
        this.rewardMoneyStatus = rewardMoneyStatus;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
