/*
 * Builds rank-query parameters from the room and anchor ids, plus the current user ids, which are
 * read from UserMgr on each toMap call.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RankRequest  extends BaseRequest{

    /**
     * toMap replaces this with a new map on every call, and subclasses can read the last map built
     * from it. It is null until the first toMap call.
     */
    protected Map<String, Object> params;

    long roomId;
    long anchorId;

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();
        params.put("roomId",roomId);
        params.put("userId",UserMgr.getInstance().getUserId());
        params.put("udbUserId",UserMgr.getInstance().getUdbUserId());
        params.put("anchorId",anchorId);
        return params;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
