/*
 * Extends the account request parameters with a gameType value set through setGameType.
 */
package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class EventsRequest extends AccountBaseRequest {
    String gameType;

    @Override
    protected void putParams(Map<String, Object> paramsMap) {
        super.putParams(paramsMap);
        // Put even if setGameType was never called, in which case the value is null.
        paramsMap.put("gameType", gameType);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
