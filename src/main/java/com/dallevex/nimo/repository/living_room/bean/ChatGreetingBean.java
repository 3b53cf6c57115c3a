/*
 * Mutable Serializable state for the chat greeting feature: three status flags that start false, a
 * first-entry flag that starts true, and three long time values that default to 0. The fields are
 * public and are also exposed through getters and setters, so callers may use either path and see
 * the same value.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class ChatGreetingBean implements Serializable {

    public boolean followStatus = false;
    public boolean rewardMoneyStatus = false;
    public boolean speakStatus = false;
    /**
     * Starts true, so a fresh instance counts as a first entry until setFirstTimeEnter(false) is
     * called.
     */
    public boolean isFirstTimeEnter = true;
    public long watchTime;
    public long currentEnterRoomTime;
    public long chatGreenCurrentTime;

    public long getChatGreenCurrentTime() {
        return chatGreenCurrentTime;
    }

    public long getCurrentEnterRoomTime() {
        return currentEnterRoomTime;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public boolean isFirstTimeEnter() {
        return isFirstTimeEnter;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public boolean isRewardMoneyStatus() {
        return rewardMoneyStatus;
    }

    public boolean isSpeakStatus() {
        return speakStatus;
    }

    public void setChatGreenCurrentTime(long chatGreenCurrentTime) {
        this.chatGreenCurrentTime = chatGreenCurrentTime;
    }

    public void setCurrentEnterRoomTime(long currentEnterRoomTime) {
        this.currentEnterRoomTime = currentEnterRoomTime;
    }

    /**
     * The setter name drops the "is" prefix of the field, following the bean naming convention for
     * a boolean called isFirstTimeEnter.
     */
    public void setFirstTimeEnter(boolean firstTimeEnter) {
        isFirstTimeEnter = firstTimeEnter;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public void setRewardMoneyStatus(boolean rewardMoneyStatus) {
        this.rewardMoneyStatus = rewardMoneyStatus;
    }

    public void setSpeakStatus(boolean speakStatus) {
        this.speakStatus = speakStatus;
    }

    /**
     * Stores the value as given; nothing here converts units or derives watchTime from the other
     * two time fields.
     */
    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
