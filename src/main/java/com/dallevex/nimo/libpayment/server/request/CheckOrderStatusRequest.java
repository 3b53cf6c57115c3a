package com.dallevex.nimo.libpayment.server.request;

import java.util.Map;

/**
 * Sent to ask the server for the state of the business order with the given id.
 */
public class CheckOrderStatusRequest extends PaymentRequest {

    private String businessOrderId;

    public CheckOrderStatusRequest(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    @Override
    protected void putParams(Map<String, Object> paramMap) {
        super.putParams(paramMap);
        paramMap.put("businessOrderId", businessOrderId);
    }
}
