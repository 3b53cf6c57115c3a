package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one game by its id.
 */
public class GameByIdRequest extends BaseRequest {

    public int gameId;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
