/*
 * Account-based request that adds no parameters beyond those from its base class and reports key
 * type 1.
 */
package com.dallevex.nimo.homepage.data.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class ActivityRewardRequest extends BaseAccountRequest {

    @Override
    protected void setParams(Map<String, Object> params) {}

    @Override
    public int getKeyType() {
        return 1;
    }
}
