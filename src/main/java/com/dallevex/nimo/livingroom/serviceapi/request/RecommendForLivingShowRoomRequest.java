/*
 * Holds recommendation query settings set by the caller: lcid, language, game type, country code,
 * room number and room id. toMap copies all six into a new map on each call. Nothing is filled in
 * automatically, so unset strings are sent as null and unset numbers as 0.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecommendForLivingShowRoomRequest extends BaseRequest {

    private String lcid;
    private String language;
    private long gameType;
    private String countryCode;
    /**
     * No range is checked, so 0 or a negative roomNum is sent unchanged.
     */
    private int roomNum;
    private long roomId;

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getGameType() {
        return gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {
        // The numbers are put into the map as boxed Long and Integer values, not strings.
        // BetQuizRequest, by contrast, converts its numbers with String.valueOf.
        Map<String, Object> params = new HashMap<>();
        params.put("countryCode", countryCode);
        params.put("roomId", roomId);
        params.put("gameType", gameType);
        params.put("roomNum", roomNum);
        params.put("language", language);
        params.put("lcid", lcid);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
