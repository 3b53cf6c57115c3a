/*
 * Serializable downstream packet with a room id, a bet item, a bet number and a user nickname.
 */
package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

//投票记录
public class TransDownGuessRecordPacketRsp extends BaseTransDownPacketRsp implements Serializable{

    /**
     * The fields are package-private, so same-package code can bypass the accessors; unset values
     * read 0 or null.
     */
    long roomId;
    String betItem;
    /**
     * betNum is a long as received, with no sign or range check.
     */
    long betNum;
    String userNickName;

    public String getBetItem() {
        return betItem;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public long getBetNum() {
        return betNum;
    }

    public void setBetNum(long betNum) {
        this.betNum = betNum;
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
