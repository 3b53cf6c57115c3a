/*
 * Payment request that adds a business id and a language to the parameters the PaymentBaseRequest
 * base class builds, letting the base fill its own entries first.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class AccountNoticeRequest extends PaymentBaseRequest {
    private String businessId;
    private String language;

    public AccountNoticeRequest(String businessId, String language) {
        this.businessId = businessId;
        this.language = language;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("businessId", businessId);
        map.put("language", language);
    }
}
