/*
 * Pairs a VoteBroadData with an isEndVote flag that defaults to false; both are public fields also
 * reached through getters and setters, which change the same state.
 */
package com.dallevex.nimogameassist.bean;

import com.duowan.NimoStreamer.VoteBroadData;

public class VoteBroadAllData {
    public boolean isEndVote() {
        return isEndVote;
    }

    public void setEndVote(boolean endVote) {
        isEndVote = endVote;
    }

    public boolean isEndVote;

    public VoteBroadData getVoteBroadData() {
        return voteBroadData;
    }

    public void setVoteBroadData(VoteBroadData voteBroadData) {
        this.voteBroadData = voteBroadData;
    }

    public VoteBroadData voteBroadData;
}
