package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RoomInfoRequest extends BaseRequest {

    public long mRoomId;
    public long mUserId;
    public long mAnchorId;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomId);
        map.put("userId", mUserId);
        map.put("anchorId", mAnchorId);
        return map;
    }
}
