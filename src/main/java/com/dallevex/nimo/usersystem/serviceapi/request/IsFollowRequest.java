/*
 * Pairs an anchor ID with a fan ID. setParams writes them under "anchorID" and "fanID", with a
 * capital ID unlike the field names.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class IsFollowRequest extends BaseAccountRequest {
    /**
     * 	主播ID
     */
    public long anchorId;
    /**
     * 	粉丝ID
     */
    public long fanId;

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("anchorID", anchorId);
        params.put("fanID", fanId);
    }
}
