/*
 * Serializable push payload carrying a bet item, a gain amount, a user nickname and a room id.
 * They are stored as package-private fields with plain accessors.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

/**
 *
 * 中奖状态变化信息
 *
 */
public class TransDownGuessTopPacketRsp extends BaseTransDownPacketRsp implements Serializable {


    String betItem;//投注内容

    /**
     * gain is a long with no note or check; it is kept exactly as sent, including zero or negative
     * values.
     */
    long gain;
    String userNickName;//用户名
    long roomId;

    public String getBetItem() {
        return betItem;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public long getGain() {
        return gain;
    }

    public void setGain(long gain) {
        this.gain = gain;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
