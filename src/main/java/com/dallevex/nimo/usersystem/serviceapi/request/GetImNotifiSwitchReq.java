/*
 * Sends a single platform value. setParams adds it to the given map, and it is 0 if the field was
 * never set.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/**
 * <b>description:</b> 获取Im推送开关
 */

public class GetImNotifiSwitchReq extends BaseAccountRequest {

    public int platform; // 	平台
    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("platform", platform);
    }
}
