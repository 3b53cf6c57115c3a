/*
 * Collects anchor, room, language and page values through setters. toMap turns them into a
 * parameter map, adding the user ids AppProvider returns at the moment it runs.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanGroupAnchorRankReq extends BaseRequest {
    /** 主播ID */
    long anchorId = -1L;
    /** 房间号 */
    long roomId = -1L;
    /**使用哪种语言 */
    String aLang;
    /** 翻页信息*/
    int pageId;

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;

    }

    public void setLang(String aLang) {
        this.aLang = aLang;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        //当前用的唯一id
        map.put("userId", AppProvider.getUserInfo().getUserId());
        //udb id
        map.put("udbUserId", AppProvider.getUserInfo().getUdbUserId());

        map.put("pageId", pageId);
        // activityId cannot be set, so every map from this class carries 50001.
        map.put("activityId", 50001);

        // anchorId and roomId stay -1, and aLang stays null, unless their setters were called.
        // HashMap accepts the null value.
        map.put("anchorId", anchorId);
        map.put("roomId", roomId);
        map.put("aLang", aLang);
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
