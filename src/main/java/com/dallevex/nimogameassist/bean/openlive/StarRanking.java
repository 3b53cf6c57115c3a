/*
 * Holds a ranking result as a Serializable bean: a country code, a ranking type, a day span, the
 * position and a business id. Every field is public, so callers can read or write them directly as
 * well as through the accessors.
 */
package com.dallevex.nimogameassist.bean.openlive;

import java.io.Serializable;

public class StarRanking implements Serializable {

    //国家
    public String countryCode;
    //榜单类型
    public int rankType;
    //统计天数
    public int days;
    //排行
    public int rank;
    //业务id
    public int bussinessId;

    /**
     * Does not set bussinessId, so it stays 0 until setBussinessId or a direct field write assigns
     * it.
     */
    public StarRanking(String countryCode, int rankType, int days, int rank) {
        this.countryCode = countryCode;
        this.rankType = rankType;
        this.days = days;
        this.rank = rank;
    }

    public String getCountryCode() {
        // Maps a null country code to "" so callers can use the result without a null check.
        // Reading the public field directly skips this and can still yield null.
        return countryCode == null ? "" : countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }
}
