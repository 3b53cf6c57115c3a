package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Live room settings: the start-live call reads theme, type, room and lcid; the announcement
 * update sends anchor, room and announcement.
 */
public class LiveSettingReq extends BaseAccountRequest {

    public String roomTheme; // 直播间主题
    public long roomType;
    public long anchorId; // 主播ID
    public long roomId; // 房间ID
    public String anchorAnnouncement; // 主播公告
    public long lcid;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("roomTheme", roomTheme);
        params.put("roomType", roomType);
        params.put("anchorId", anchorId);
        params.put("roomId", roomId);
        params.put("anchorAnnouncement", anchorAnnouncement);
        params.put("lcid", lcid);
    }
}
