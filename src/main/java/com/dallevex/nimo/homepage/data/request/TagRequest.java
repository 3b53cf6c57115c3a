/*
 * Sends no parameters, turns off encoding by overriding requiredEncode, and leaves the key type to
 * the base class.
 */
package com.dallevex.nimo.homepage.data.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class TagRequest extends BaseRequest {

    /**
     * 不用加密
     */
    @Override
    public boolean requiredEncode() {
        return false;
    }

    /**
     * 标签的接口没有任何参数
     */
    @Override
    public Map<String, Object> toMap() {
        return new HashMap<>();
    }
}
