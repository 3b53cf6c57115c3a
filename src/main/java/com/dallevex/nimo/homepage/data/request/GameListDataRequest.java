/*
 * Sends no parameters: toMap returns a new empty map on each call, and the key type is 1.
 */
package com.dallevex.nimo.homepage.data.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class GameListDataRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        return  new HashMap<>();
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
