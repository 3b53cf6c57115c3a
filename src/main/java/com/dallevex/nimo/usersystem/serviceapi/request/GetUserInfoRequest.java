/*
 * Sends one user ID under key "userId", written by setParams. An unset field goes out as 0.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class GetUserInfoRequest extends BaseAccountRequest {
    public long userId; //用户ID

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("userId", userId);
    }
}
