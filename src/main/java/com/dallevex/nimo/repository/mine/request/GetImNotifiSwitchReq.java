/*
 * Asks for the notification switch status of one platform. An unset platform is sent as 0.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 *  获取通知开关状态
 */

public class GetImNotifiSwitchReq extends AccountBaseRequest {

    /*
     * 平台类型
     */
    public int platform;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("platform", platform);
    }
}
