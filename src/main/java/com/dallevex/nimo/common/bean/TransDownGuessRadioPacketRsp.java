/*
 * Serializable downstream packet with a room id, a guess id, a total and two odds values stored as
 * doubles.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;

public class TransDownGuessRadioPacketRsp extends BaseTransDownPacketRsp implements Serializable{

    /**
     * The fields are package-private, so same-package code can bypass the accessors; unset values
     * read 0.
     */
    long roomId;
    long guessId;
    /**
     * Odds are stored as received, with no rounding or range check; these two fields fix the count
     * at two items.
     */
    double item1Odds;
    double item2Odds;
    long total;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getGuessId() {
        return guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public double getItem1Odds() {
        return item1Odds;
    }

    public void setItem1Odds(double item1Odds) {
        this.item1Odds = item1Odds;
    }

    public double getItem2Odds() {
        return item2Odds;
    }

    public void setItem2Odds(double item2Odds) {
        this.item2Odds = item2Odds;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
