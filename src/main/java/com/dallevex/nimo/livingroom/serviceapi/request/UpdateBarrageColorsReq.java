/*
 * Sends an anchor id and a barrage type as account request parameters, both copied unchanged from
 * public fields that callers set directly.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class UpdateBarrageColorsReq extends BaseAccountRequest {
    public long anchorId;  // 主播id

    public int barrageType;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId", anchorId);
        params.put("barrageType", barrageType);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
