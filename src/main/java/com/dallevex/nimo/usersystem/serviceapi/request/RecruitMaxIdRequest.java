/*
 * Carries no parameters. toMap returns a new empty HashMap on each call, and getKeyType reports 1.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecruitMaxIdRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
