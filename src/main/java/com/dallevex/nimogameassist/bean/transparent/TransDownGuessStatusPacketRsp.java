/*
 * Reports the status of a guess in a room as a downstream packet, carrying the room id, an integer
 * status, the guess id, a winner string and a batch id. All five values are set through the only
 * constructor and can be changed afterwards through setters.
 */
package com.dallevex.nimogameassist.bean.transparent;

import java.io.Serializable;

public class TransDownGuessStatusPacketRsp extends BaseTransDownPacketRsp implements Serializable {

    private long roomId;
    private int status;
    private long guessId;
    private String winner;
    private long batchId;


    /**
     * The argument order differs from the odds packet: status comes second, before guessId.
     */
    public TransDownGuessStatusPacketRsp(long roomId, int status, long guessId, String winner, long batchId) {
        this.roomId = roomId;
        this.status = status;
        this.guessId = guessId;
        this.winner = winner;
        this.batchId = batchId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGuessId() {
        return guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }
}
