/*
 * Plain holder of six query values filled through setters. toMap copies them into a new HashMap
 * under keys equal to the field names, and getKeyType reports 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 后台推荐房间接口
 */

public class RecommendForLivingShowRoomRequest extends BaseRequest {

    /**
     * None of the six fields has an initializer, so the String fields start as null and the
     * numeric ones as 0 until their setters run.
     */
    private String countryCode;
    private long roomId;
    private long gameType;
    private int roomNum;
    private String language;
    private String lcid;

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
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("countryCode", countryCode);
        parmMap.put("roomId", roomId);
        parmMap.put("gameType", gameType);
        parmMap.put("roomNum", roomNum);
        parmMap.put("language", language);
        parmMap.put("lcid", lcid);
        return parmMap;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
