/*
 * Builds the parameters for a fan-rank query: callers set the room and anchor ids, and toMap adds
 * the signed-in user's ids from AppProvider each time it runs.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanRankRequest extends BaseRequest {
    long roomId;
    long anchorId;

    public void setRoomId(long id){
        roomId = id;
    }

    public void setAnchorId(long id){
        anchorId = id;
    }
    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call, so the user ids are read at call time. Room and anchor
        // ids that were never set go out as 0.
        Map map = new HashMap();
        map.put("roomId", roomId);
        map.put("userId", AppProvider.getUserProvider().getUserId());
        map.put("udbUserId", AppProvider.getUserProvider().getUdbUserId());
        map.put("anchorId",anchorId);
        return map;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }
}
