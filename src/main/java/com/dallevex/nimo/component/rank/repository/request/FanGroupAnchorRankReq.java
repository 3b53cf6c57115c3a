/*
 * Holds the parameters of a fan group anchor rank query and turns them into a map together with
 * the signed-in user's ids. Setters fill the fields, and toMap reads them along with UserMgr when
 * it is called, so the user ids belong to whoever is signed in when the map is built.
 */
package com.dallevex.nimo.component.rank.repository.request;

import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanGroupAnchorRankReq extends BaseRequest {

    /**
     * anchorId and roomId start at -1, so if either is never set it is sent as -1 rather than 0.
     */
    long anchorId = -1;
    int pageId;
    long roomId = -1;
    String aLang;

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setLang(String lang) {
        aLang = lang;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("userId", UserMgr.getInstance().getUserId());
        mapData.put("udbUserId",UserMgr.getInstance().getUdbUserId());
        mapData.put("pageId", pageId);
        // activityId is the same fixed 50001 on every request.
        mapData.put("activityId", 50001);
        mapData.put("anchorId", anchorId);
        mapData.put("roomId", roomId);
        mapData.put("aLang", aLang);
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
