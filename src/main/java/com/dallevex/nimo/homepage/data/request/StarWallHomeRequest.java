/*
 * Adds no parameters beyond those from its account base class and reports key type 1.
 */
package com.dallevex.nimo.homepage.data.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

/**
 * 星光墙首页请求
 */
public class StarWallHomeRequest extends BaseAccountRequest {
    @Override
    protected void setParams(Map<String, Object> params) {}

    @Override
    public int getKeyType() {
        return 1;
    }
}
