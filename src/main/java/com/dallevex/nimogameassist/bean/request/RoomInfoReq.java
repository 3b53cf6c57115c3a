package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.util.Map;

/**
 * Asks for the live room of an anchor.
 */
public class RoomInfoReq extends BaseAccountRequest {

    private long anchorId;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
    }
}
