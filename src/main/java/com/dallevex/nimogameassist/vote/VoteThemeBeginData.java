/*
 * A fluent holder of one vote's display data, filled by VoteManager.showVoteDialog and passed into
 * VoteSituationDialog. Most setters return this for chaining; setVoteBroadData and setRoomId
 * return void and so must come last or stand alone. getShowTime is read from the kept broadcast
 * rather than from a copied field.
 */
package com.dallevex.nimogameassist.vote;

import com.duowan.NimoStreamer.VoteBroadData;

public class VoteThemeBeginData {
    private String title;
    private String option1;
    private String option2;
    private String option3;
    /**
     * VoteManager sets 30, 60 or 120 here, chosen from the time type.
     */
    private int duration;//投票継続時間
    /**
     * Filled from the broadcast's long remaining time after an int cast.
     */
    private int remainingTime;//投票残り時間
    /**
     * VoteManager sets 3 whatever the number of topics.
     */
    private int optionCount;
    private int voteType;//タイプ
    private long roomId;//ルームID

    /**
     * The raw broadcast, kept so getShowTime and the dialog can read fields that are not copied
     * out.
     */
    private VoteBroadData voteBroadData;

    public String getTitle() {
        return title;
    }

    public VoteThemeBeginData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getOption1() {
        return option1;
    }

    public VoteThemeBeginData setOption1(String option1) {
        this.option1 = option1;
        return this;
    }

    public String getOption2() {
        return option2;
    }

    public VoteThemeBeginData setOption2(String option2) {
        this.option2 = option2;
        return this;
    }

    public String getOption3() {
        return option3;
    }

    public VoteThemeBeginData setOption3(String option3) {
        this.option3 = option3;
        return this;
    }


    public int getDuration() {
        return duration;
    }

    public VoteThemeBeginData setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public VoteThemeBeginData setOptionCount(int optionCount) {
        this.optionCount = optionCount;
        return this;
    }


    public int getVoteType() {
        return voteType;
    }

    public VoteThemeBeginData setVoteType(int voteType) {
        this.voteType = voteType;
        return this;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public VoteThemeBeginData setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
        return this;
    }

    public VoteBroadData getVoteBroadData() {
        return voteBroadData;
    }

    public void setVoteBroadData(VoteBroadData voteBroadData) {
        this.voteBroadData = voteBroadData;
    }

    /** How long the result shows after the vote, as the broadcast carries it; 0 without one. */
    public long getShowTime() {
        if (voteBroadData == null || voteBroadData.getVotedata() == null) {
            return 0;
        }
        return voteBroadData.getVotedata().getLshowtime();
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * Returns void, unlike most setters here.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
