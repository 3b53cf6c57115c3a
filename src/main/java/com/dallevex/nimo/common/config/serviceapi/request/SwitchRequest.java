package com.dallevex.nimo.common.config.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with no map parameters; its key type is fixed at 1 and used in the switch call.
 */
public class SwitchRequest extends BaseRequest {
    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
