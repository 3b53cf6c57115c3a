/*
 * Payment request for the charge packages of a business and pay channel; the constructor fixes the
 * pay version at "1", and putParams sends it with both ids after the base parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class LoadChargePkgsRequest extends PaymentBaseRequest {
    private String businessId;
    private String payChannelId;
    private String payVersion;

    public LoadChargePkgsRequest(String businessId, String payChannelId) {
        payVersion = "1";
        this.businessId = businessId;
        this.payChannelId = payChannelId;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("businessId", businessId);
        map.put("payChannelId", payChannelId);
        map.put("payVersion", payVersion);
    }
}
