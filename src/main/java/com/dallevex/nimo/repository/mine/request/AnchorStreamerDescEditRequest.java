/*
 * Carries a room id, an anchor id and announcement text, and writes all three into the request
 * parameter map after the base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class AnchorStreamerDescEditRequest extends AccountBaseRequest {

    private long roomId;

    private long anchorId;

    /**
     * 主播公告
     */
    private String anchorAnnouncement;

    /**
     * 直播间id
     */
    public long getRoomId() {
        return roomId;
    }

    /**
     * 主播id
     */
    public long getAnchorId() {
        return anchorId;
    }

    /**
     * 主播公告
     */
    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    /**
     * Both ids are primitive longs, so if their setters were never called they are written as 0.
     * An announcement that was never set is put as null.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("roomId", this.roomId);
        params.put("anchorId", this.anchorId);
        params.put("anchorAnnouncement", this.anchorAnnouncement);
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
