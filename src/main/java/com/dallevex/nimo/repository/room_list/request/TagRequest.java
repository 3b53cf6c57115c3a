/*
 * Builds an empty parameter map for a request and turns off encoding through the base request's
 * hook.
 */
package com.dallevex.nimo.repository.room_list.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class TagRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    /**
     * Returns false for every instance.
     */
    @Override
    public boolean requiredEncode() {
        return false;
    }
}
