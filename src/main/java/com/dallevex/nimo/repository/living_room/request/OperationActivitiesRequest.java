/*
 * BaseRequest whose parameter map holds a single gameType entry, reporting key type 1 and encoding
 * switched on.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class OperationActivitiesRequest extends BaseRequest {
    private long gameType;

    public OperationActivitiesRequest(long gameType) {
        this.gameType = gameType;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> parmMap = new HashMap<>();
        // Stored as a String by concatenation, so a gameType of 12 becomes "12" rather than a
        // Long.
        parmMap.put("gameType", gameType+"");
        return parmMap;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public boolean isRequireEncode() {
        return true;
    }
};
