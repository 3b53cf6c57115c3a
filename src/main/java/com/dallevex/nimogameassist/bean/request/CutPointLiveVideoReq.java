package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * 直播切片: the anchor, the room, the clip's title and subtitle and its business type.
 */
public class CutPointLiveVideoReq extends BaseAccountRequest {

    private long anchorId;
    private long roomId;
    private String title;
    private String subTitle;
    private int businessType;

    @Override
    protected void setParams(Map<String, Object> body) {
        body.put("anchorId", anchorId);
        body.put("roomId", roomId);
        body.put("title", title);
        body.put("subTitle", subTitle);
        body.put("businessType", businessType);
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
