/*
 * Payment request that sends the fixed functionId constant on top of the base parameters and
 * overrides the key type to 2.
 */
package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

import java.util.Map;

public class CheckWhiteListRequest extends PaymentBaseRequest {
    private static final String MOBILE_WHITE_LIST = "10003";


    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("functionId", MOBILE_WHITE_LIST);
    }

    @Override
    public int getKeyType() {
        return 2;
    }
}
