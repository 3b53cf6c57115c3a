/*
 * Holds one star ranking key: country code, ranking type, day window, rank and component id, with
 * the code meanings given beside each field. Every value is stored as given, with no range check.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class StarRanking implements Serializable {

    public String countryCode;
    public int rankType; //类型(1：周星，2：月星，3: 总星榜)
    public int days; //天榜(1:日星榜，2:7日星榜，3:30日星榜)
    public int rank; //排行
    public int bussinessId; //:组件id（1:类普通社区头像 2:礼物打赏 3:时长排行）

    public StarRanking(String countryCode, int rankType, int days, int rank, int bussinessId) {
        this.countryCode = countryCode;
        this.rankType = rankType;
        this.days = days;
        this.rank = rank;
        this.bussinessId = bussinessId;
    }

    public String getCountryCode() {
        // Returns an empty string in place of null, so callers can concatenate or compare without
        // a null check. The public field itself can still hold null, and direct reads of it see
        // that null.
        return countryCode != null ? countryCode : "";
    }

    public int getDays() {
        return days;
    }


    public int getRank() {
        return rank;
    }


    public int getBussinessId() {
        return bussinessId;
    }

    public int getRankType() {
        return rankType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
