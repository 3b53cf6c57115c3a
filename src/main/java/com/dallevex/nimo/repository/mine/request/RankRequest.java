/*
 * Ranking request whose toMap sends the caller-set room and anchor ids along with the current
 * user's userId and udbUserId, which it reads from AppProvider at call time.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 排行榜请求类
 */
public class RankRequest extends BaseRequest {

    /**
     * Replaced by a new map on each toMap call, so a subclass reading it sees only the last built
     * parameters, or null before the first call.
     */
    protected Map<String, Object> params;
    long roomId;
    long anchorId;

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", AppProvider.getUserProvider().getUserId());
        params.put("udbUserId", AppProvider.getUserProvider().getUdbUserId());
        params.put("anchorId",anchorId);
        return params;
    }

    public void setRoomId(long id){
        roomId = id;
    }

    public void setAnchorId(long id){
        anchorId = id;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
