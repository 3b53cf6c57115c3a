/*
 * Adds the user's udbUserId and the anchorId to the map passed to setParams. Either id goes as 0
 * if the caller never assigns it.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class BarrageColorsReq extends BaseAccountRequest {
    public long udbUserId;
    public long anchorId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("udbUserId", udbUserId);
        params.put("anchorId", anchorId);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
