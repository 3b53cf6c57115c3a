/*
 * Live room settings request with key type 1. All nine public fields are copied into the map after
 * the parameters of the parent UserInfoRequest.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class LiveSettingReq extends UserInfoRequest {

    public String roomTheme; // 直播间主题
    public long roomType;
    /**
     * Boxed Integer that defaults to 0, so roomSort is sent as 0 unless a caller sets another
     * value or null.
     */
    public Integer roomSort = 0;
    public long anchorId; // 主播ID
    public String anchorName; // 主播昵称
    public long roomId; // 房间ID
    public String anchorAnnouncement; // 主播公告
    public long lcid;
    public int businessType;

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        // The parent's keys go in first, and any key with the same name put below replaces them.
        super.putParams(objectMap);
        objectMap.put("roomTheme", roomTheme);
        objectMap.put("roomType", roomType);
        objectMap.put("roomSort", roomSort);
        objectMap.put("anchorId", anchorId);
        objectMap.put("anchorName", anchorName);
        objectMap.put("roomId", roomId);
        objectMap.put("anchorAnnouncement", anchorAnnouncement);
        objectMap.put("lcid", lcid);
        objectMap.put("businessType", businessType);
    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
