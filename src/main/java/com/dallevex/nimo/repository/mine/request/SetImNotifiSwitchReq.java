/*
 * Sets the notification switch for a platform, sending platform and status after the base
 * parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 设置通知开关
 */

public class SetImNotifiSwitchReq extends AccountBaseRequest {

    /*
     * 平台类型
     */
    public int platform;

    /**
     * Like platform, this defaults to 0 when it is not assigned before sending.
     */
    public int status;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("platform", platform);
        params.put("status", status);
    }
}
