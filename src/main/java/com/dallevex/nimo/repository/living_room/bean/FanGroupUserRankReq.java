/*
 * Holds room, anchor, rank type, page and country values set before the request is built. toMap
 * turns them into a string-keyed parameter map, together with the two user ids AppProvider returns
 * at the moment it runs.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanGroupUserRankReq extends BaseRequest{

    /* roomId,userId,anchorId,rankType,pageId,countryCode*/
   long roomId;
   long anchorId;
   int rankType;
   int pageId;
   String countryCode;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Unset numeric fields go in as 0 and an unset countryCode as null. Unlike the anchor
        // ranking request, no fixed activityId is added.
        map.put("roomId", roomId);
        //当前用的唯一id
        map.put("userId", AppProvider.getUserInfo().getUserId());
        //udb id
        map.put("udbUserId", AppProvider.getUserInfo().getUdbUserId());
        map.put("anchorId", anchorId);
        map.put("rankType", rankType);
        map.put("pageId", pageId);
        map.put("countryCode", countryCode);
        return map;
    }

    /**
     * getKeyType returns 0 and requiredEncode returns false for every instance, whatever fields
     * were set.
     */
    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }
}
