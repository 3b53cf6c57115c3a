/*
 * Holds the parameters of a fan group user rank query; toMap copies them into a fresh map, adding
 * the signed-in user's ids read from UserMgr at that moment.
 */
package com.dallevex.nimo.component.rank.repository.request;

import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanGroupUserRankReq  extends BaseRequest {

    /**
     * All fields default to 0 or null, and an unset countryCode goes into the map as a null value,
     * which HashMap accepts.
     */
    long anchorId;
    String countryCode;
    int pageId;
    long roomId;
    int rankType;

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {

        Map<String, Object> mapData = new HashMap<>();
        mapData.put("roomId", roomId);
        mapData.put("userId", UserMgr.getInstance().getUserId());
        mapData.put("udbUserId", UserMgr.getInstance().getUdbUserId());
                mapData.put("anchorId", anchorId);
        mapData.put("rankType", rankType);
        mapData.put("pageId", pageId);
        mapData.put("countryCode", countryCode);

        return mapData;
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
