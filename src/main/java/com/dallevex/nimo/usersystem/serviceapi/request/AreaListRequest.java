/*
 * Request that sends no parameters at all, not even the account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AreaListRequest extends BaseRequest {
    public AreaListRequest() {

    }

    /**
     * Returns a new empty HashMap on each call.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
