/*
 * Request body for the video-info call, built by overriding toMap from BaseRequest.
 */
package com.dallevex.nimo.demand.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DemandVideoInfoRequest extends BaseRequest {
    /**
     * 此处视频 id, 按业务可能为房间 id ,或者视频 id
     */
    private String resourceId;

    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);
        // play is sent as 1 on every call. No field or setter changes it.
        map.put("play", 1);
        return map;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public int getKeyType() {
        // Returns the fixed key type 2, the same value the two like request beans return.
        return 2;
    }
}
