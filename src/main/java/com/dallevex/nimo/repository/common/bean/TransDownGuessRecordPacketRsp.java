/*
 * Serializable push payload for one bet record: the bet item text, bet count, user nickname and
 * room id. They sit in package-private fields exposed by getters and setters with no checks.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

/**
 * 投注返回
 */
public class TransDownGuessRecordPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    String betItem;//投注内容

    /**
     * betNum is a long and is not checked, so zero or negative values pass through as sent.
     */
    long betNum;//投注数
    String userNickName;//用户名
    long roomId;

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
