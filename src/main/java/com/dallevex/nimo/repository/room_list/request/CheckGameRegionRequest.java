package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether a game has a region page in the given country.
 */
public class CheckGameRegionRequest extends BaseRequest {

    public int gameId;
    public String countryCode;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("countryCode", countryCode);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
