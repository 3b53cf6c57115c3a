package com.dallevex.nimogameassist.bean.request.openlive;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the room's guard (star) rank list.
 */
public class StarRankListRequest extends BaseRequest {
    private long roomId;
    private int pageSize;

    public StarRankListRequest(long roomId, int pageSize) {
        this.roomId = roomId;
        this.pageSize = pageSize;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("pageSize", pageSize);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
