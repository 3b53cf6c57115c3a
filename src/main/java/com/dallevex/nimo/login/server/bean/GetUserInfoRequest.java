package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.login.server.BaseAccountRequest;

import java.util.Map;

public class GetUserInfoRequest extends BaseAccountRequest {
    public long userId; //用户ID

    @Override
    protected void setParams(Map<String, Object> params) {
        // The key is spelled "userId" here, unlike "userID" in the follow-list requests.
        params.put("userId", userId);
    }
}
