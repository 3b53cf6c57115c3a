/*
 * Payment request carrying a pay channel plus optional provider id and type, which putParams adds
 * after the base parameters.
 */
package com.dallevex.nimo.libpayment.server.request;

import java.util.Map;

public class GetOrderIdRequest extends PaymentRequest {

    private String payChannel;
    private String providerId;
    private String providerType;

    public GetOrderIdRequest(String payChannel) {
        // Passes null for both provider fields; putParams still puts those keys, with null values.
        this(payChannel, null, null);
    }

    public GetOrderIdRequest(String payChannel, String providerId, String providerType) {
        this.payChannel = payChannel;
        this.providerId = providerId;
        this.providerType = providerType;
    }

    @Override
    protected void putParams(Map<String, Object> paramMap) {
        super.putParams(paramMap);
        paramMap.put("payChannel", payChannel);
        paramMap.put("providerId", providerId);
        paramMap.put("providerType", providerType);
    }
}
