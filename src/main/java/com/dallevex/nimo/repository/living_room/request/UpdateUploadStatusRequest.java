/*
 * Upload status request with key type 1. Its toMap returns a new empty map on every call, so it
 * sends no parameters of its own.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UpdateUploadStatusRequest extends BaseRequest {
    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> objectMap = new HashMap<>();
        return objectMap;
    }
}
