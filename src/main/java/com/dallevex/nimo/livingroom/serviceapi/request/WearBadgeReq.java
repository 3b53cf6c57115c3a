/*
 * Sends one badge id, set directly on the public field, as the only parameter, with key type 2
 * like SubscribeRequest and UpdateBarrageColorsReq.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class WearBadgeReq extends BaseAccountRequest {
    public long badgeId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("badgeId", this.badgeId);
    }

    @Override
    public int getKeyType() {
        return 2;
    }

}
