package com.dallevex.nimogameassist.bean.request;

import com.dallevex.nimogameassist.core.http.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the VIP service for the royal (noble) level of udbUserId.
 */
public class UserRoyalLevelReq extends BaseRequest {
    public long udbUserId;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("udbUserId", udbUserId);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
