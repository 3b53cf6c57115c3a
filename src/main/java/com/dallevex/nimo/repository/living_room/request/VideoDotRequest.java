package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * Unlike the other requests, the keys here are all lowercase ("anchoruid", "roomid"). Renaming the
 * fields does not change them.
 */
public class VideoDotRequest extends AccountBaseRequest {

    private long anchoruid;
    private long roomid;
    private String ext;

    public long getAnchoruid() {
        return anchoruid;
    }

    public void setAnchoruid(long anchoruid) {
        this.anchoruid = anchoruid;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * A null ext goes into params as a null value; unset ids are sent as 0.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("anchoruid", anchoruid);
        params.put("roomid", roomid);
        params.put("ext", ext);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
