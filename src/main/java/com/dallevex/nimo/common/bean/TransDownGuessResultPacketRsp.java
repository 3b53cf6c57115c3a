/*
 * Serializable downstream packet holding a room id and a list of guess results. Each result is a
 * nested TransDownGuessResult carrying a user id, theme, guess id, bet item, winner and gain. The
 * list is stored by reference, not copied, and is null until set.
 */
package com.dallevex.nimo.common.bean;

import com.dallevex.nimo.entity.transdown.BaseTransDownPacketRsp;

import java.io.Serializable;
import java.util.List;

public class TransDownGuessResultPacketRsp extends BaseTransDownPacketRsp implements Serializable{

    /**
     * The list and roomId are package-private, so same-package code can reach them directly.
     */
    List<TransDownGuessResult> resultList;
    long roomId;

    public List<TransDownGuessResult> getResultList() {
        return resultList;
    }

    public void setResultList(List<TransDownGuessResult> resultList) {
        this.resultList = resultList;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Static and Serializable in its own right, which Java serialization needs for the list
     * elements of a serialized packet.
     */
    public static class TransDownGuessResult implements Serializable {

        long userId;
        String theme;
        long guessId;
        String betItem;
        /**
         * betItem and winner are independent strings; this class never compares them.
         */
        String winner;
        /**
         * gain is a long as received, with no sign or range enforced.
         */
        long gain;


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
}
