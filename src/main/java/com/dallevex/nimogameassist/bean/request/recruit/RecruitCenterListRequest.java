package com.dallevex.nimogameassist.bean.request.recruit;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the recruit centre's activities: offset counts from 0.
 */
public class RecruitCenterListRequest extends BaseRequest {
    private final int offset;
    private final int pageSize;

    public RecruitCenterListRequest(int offset, int pageSize) {
        this.offset = offset;
        this.pageSize = pageSize;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("pageSize", pageSize);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
