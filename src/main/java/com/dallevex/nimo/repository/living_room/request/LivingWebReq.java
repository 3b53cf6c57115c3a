/*
 * Room web request that holds a room id and a request type and sends both through toMap as given,
 * with key type 0.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class LivingWebReq extends BaseRequest {

    /**
     * Defaults to app; setRequestType replaces it, and the new value is what the next toMap sends.
     */
    private String requestType = "app";
    private long roomId;

    public String getRequestType() {
        return requestType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public Map<String, Object> toMap() {
        // roomId is put in as a number, not as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("requestType", requestType);
        return map;
    }
}
