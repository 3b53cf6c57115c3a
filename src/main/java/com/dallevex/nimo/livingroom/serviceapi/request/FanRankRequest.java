/*
 * Builds the parameters for a fan-rank query. roomId and anchorId come from the setters. The
 * userId and udbUserId are read from UserMgr on every toMap call, so the map reflects whoever is
 * logged in when it is built.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanRankRequest extends BaseRequest {
    long roomId;
    long anchorId;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("anchorId", anchorId);
        return params;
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
