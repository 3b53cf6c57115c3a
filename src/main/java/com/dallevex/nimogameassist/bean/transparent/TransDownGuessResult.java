/*
 * Holds one user's outcome for a guess: the guess id, the item bet on, the winner, the gain, a
 * theme and the user id. Unlike the packet classes it does not extend the base and has no
 * TransType. It serves as the element type of the result list in TransDownGuessResultPacketRsp.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

/**
 * 下行 竞猜结果
 */
public class TransDownGuessResult implements Serializable {

    private long guessId;
    private String betItem;
    private String winner;
    private long gain;
    private String theme;
    private long userId;

    /**
     * Every value must be given here, since there is no empty constructor; betItem, winner and
     * theme are null only if null is passed in.
     */
    public TransDownGuessResult(long guessId, String betItem, String winner, long gain, String theme, long userId) {
        this.guessId = guessId;
        this.betItem = betItem;
        this.winner = winner;
        this.gain = gain;
        this.theme = theme;
        this.userId = userId;
    }

    public long getGuessId() {
        return guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public String getBetItem() {
        return betItem;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public long getGain() {
        return gain;
    }

    public void setGain(long gain) {
        this.gain = gain;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
