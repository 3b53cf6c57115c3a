/*
 * Parameterless request: toMap returns a new empty map on every call and getKeyType returns 1.
 */
package com.dallevex.nimo.repository.home.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends BaseRequest {


    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
