/*
 * Carries room, anchor and game ids for a fan rank query and adds the signed-in user's ids when
 * toMap builds the parameter map. Each toMap call returns a new map, so a caller can change it
 * without touching the request.
 */
package com.dallevex.nimo.component.rank.repository.request;

import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanRankRequest extends BaseRequest {

    // 房间ID
    long roomId;
    long anchorId;
    // 分区
    long gameId;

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
        Map<String, Object> map = new HashMap<>();

        map.put("roomId", roomId);
        map.put("userId", UserMgr.getInstance().getUserId());
        map.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        map.put("anchorId", anchorId);
        map.put("gameId", gameId);

        return map;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }
}
