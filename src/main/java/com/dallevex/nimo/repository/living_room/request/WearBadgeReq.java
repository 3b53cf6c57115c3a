/*
 * Wear badge request with key type 2 that adds badgeId, as a number, after the parent's account
 * parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class WearBadgeReq extends AccountBaseRequest {
    public long badgeId;

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("badgeId", badgeId);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
