/*
 * Builds the parameter map for a ranking request: callers set the room, anchor and game ids, then
 * toMap packs them with the current user's ids from UserMgr. Any id that was never set goes out as
 * 0.
 */
package com.dallevex.nimo.repository.rank.request;

import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RankRequest extends BaseRequest {
    long roomId;
    long anchorId;
    long gameId;
    protected Map<String, Object> params;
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
        // A new map is built on each call, so the user ids are read again from UserMgr every time
        // toMap runs.
        params = new HashMap<>();
        params.put("roomId",roomId);
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("anchorId",anchorId);
        params.put("gameId",gameId);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
