/*
 * Adds no fields. setParams leaves the given map untouched, and getKeyType reports 1.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/**
 * 描述：获取推送开关状态
 */
public class ObtainPushSwitchStatusRequest extends BaseAccountRequest {

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    protected void setParams(Map<String, Object> params) {

    }
}
