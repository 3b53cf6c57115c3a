/*
 * Account-based request that adds only the game type to its base class's parameters and reports
 * key type 1.
 */
package com.dallevex.nimo.homepage.data.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class EventsRequest extends BaseAccountRequest {

    /**
     * Stays null until setGameType is called.
     */
    String gameType;

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("gameType",gameType);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
