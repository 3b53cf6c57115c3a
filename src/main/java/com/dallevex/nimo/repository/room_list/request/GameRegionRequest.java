/*
 * Holds a game type and a path filter for a request and turns them into request parameters. It
 * also reports a key type through the base request.
 */
package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class GameRegionRequest extends BaseRequest {
    private int gameType;
    private String pathFilter;

    public int getGameType() {
        return gameType;
    }

    public String getPathFilter() {
        return pathFilter;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setPathFilter(String pathFilter) {
        this.pathFilter = pathFilter;
    }



    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        // Both values go in unchanged, so a null path filter is stored as a null value under its
        // key and is not left out.
        params.put("pathFilter", pathFilter);
        params.put("gameType", gameType);
        return params;
    }

    /**
     * Fixed at 1 for every instance, whatever fields are set.
     */
    @Override
    public int getKeyType() {
        return 1;
    }
}
