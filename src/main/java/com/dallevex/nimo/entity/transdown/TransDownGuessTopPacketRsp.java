/*
 * Serializable downstream packet with a room id, a bet item, a gain and a user nickname. It has
 * the same shape as the bet record packet, with gain in place of betNum.
 */
package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

//中奖排行
public class TransDownGuessTopPacketRsp extends BaseTransDownPacketRsp implements Serializable{

    long roomId;
    String betItem;
    /**
     * gain is a long as received, with no sign check; unset, it reads 0.
     */
    long gain;
    String userNickName;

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
