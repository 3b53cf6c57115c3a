/*
 * Request for the charge packages of one pay channel; toMap adds businessId and payChannelId to
 * the base map, and with no setters both must be given to the constructor.
 */
package com.dallevex.nimo.payment.charge.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class LoadChargePkgsRequest extends OrderBaseRequest {

    private String businessId;
    private String payChannelId;

    public LoadChargePkgsRequest(UserInfo userInfo, String businessId, String payChannelId) {
        this.userInfo = userInfo;
        this.businessId = businessId;
        this.payChannelId = payChannelId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("businessId", businessId);
        map.put("payChannelId", payChannelId);
        return map;
    }
}
