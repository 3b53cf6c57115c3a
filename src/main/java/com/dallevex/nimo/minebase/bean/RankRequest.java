/*
 * Collects the room, anchor and game ids for a request, and in toMap turns them into a parameter
 * map that also carries the current user's ids.
 */
package com.dallevex.nimo.minebase.bean;

import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RankRequest extends BaseRequest{

    long gameId;
    long roomId;
    long anchorId;

    protected Map<String, Object> params;

    public int getKeyType(){
        return 1;
    }
    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call, and both user ids are read from UserMgr at that
        // moment; any id field never set goes out as 0.
        params = new HashMap<>();
        params.put("roomId",roomId);
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId",UserMgr.getInstance().getUdbUserId());
        params.put("anchorId",anchorId);
        params.put("gameId", gameId);
        return params;
    }

}
