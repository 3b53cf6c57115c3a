/*
 * Sends only the user ID, which setParams puts under key "userID" with a capital ID.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class RefreshFollowListRequest extends BaseAccountRequest {


    public long userId; //用户ID

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userID", userId);
    }
}
