/*
 * Sends no parameters of its own, because toMap returns a new empty map on every call and the key
 * type is fixed at 1.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UpdateUploadStatusRequest extends BaseRequest {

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
