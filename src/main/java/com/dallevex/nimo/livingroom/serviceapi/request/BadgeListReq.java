/*
 * setParams adds anchorId and fanId to the map it receives. Both are public longs and go as 0 when
 * never set.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class BadgeListReq extends BaseAccountRequest {
    public long anchorId;
    public long fanId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorId",anchorId);
        params.put("fanId",fanId);
    }

    @Override
    public int getKeyType() {
        return 0;
    }
}
