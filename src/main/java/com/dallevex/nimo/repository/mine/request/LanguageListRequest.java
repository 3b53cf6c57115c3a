/*
 * Parameter-free request for the language list: toMap returns a new empty map and getKeyType
 * returns 1.
 */
package com.dallevex.nimo.repository.mine.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class LanguageListRequest extends BaseRequest {
    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map map = new HashMap();
        return map;
    }

}
