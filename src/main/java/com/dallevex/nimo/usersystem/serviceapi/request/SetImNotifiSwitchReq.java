/*
 * Sends a platform and a switch status. Both are public ints that setParams copies into the given
 * map, and each is 0 when unset.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

/**
 * <b>description:</b> 设置im推送开关
 */

public class SetImNotifiSwitchReq extends BaseAccountRequest {
    public int platform; // 	平台
    public int status; // 推送开关状态
    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("platform",platform);
        params.put("status",status);
    }
}
