/*
 * Payment request that looks up a commission flow entry by sending the order id and business id
 * after the base class's parameters.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class CommissionFlowRequest extends PaymentBaseRequest {
    private String orderId;
    private String businessId;

    public CommissionFlowRequest(String orderId, String businessId) {
        this.orderId = orderId;
        this.businessId = businessId;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("orderId", orderId);
        map.put("businessId", businessId);
    }
}
