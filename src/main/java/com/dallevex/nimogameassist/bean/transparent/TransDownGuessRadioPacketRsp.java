/*
 * Carries the state of one guess in a room as a downstream packet: the room and guess ids, odds
 * for the first and second items, and a total. All five values are primitives required by the only
 * constructor, so none of them can be null.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

public class TransDownGuessRadioPacketRsp extends BaseTransDownPacketRsp implements Serializable {
    private long roomId;
    private long guessId;
    private double item1Odds;
    private double item2Odds;
    private long total;

    /**
     * Arguments are taken in field order: roomId, guessId, item1Odds, item2Odds, then total.
     */
    public TransDownGuessRadioPacketRsp(long roomId, long guessId, double item1Odds, double item2Odds, long total) {
        this.roomId = roomId;
        this.guessId = guessId;
        this.item1Odds = item1Odds;
        this.item2Odds = item2Odds;
        this.total = total;
    }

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
