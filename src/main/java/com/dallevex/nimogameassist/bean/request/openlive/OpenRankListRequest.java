package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The open-live room's rank list, asked for by room id.
 */
public class OpenRankListRequest extends BaseRequest {
    private long roomId;

    public OpenRankListRequest(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
