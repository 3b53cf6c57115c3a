/*
 * Base class for payment requests whose putParams puts a constant proVersion of "1"; subclasses
 * that override it call this version first, then add their own keys.
 */
package com.dallevex.nimo.libpayment.server.request;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class PaymentRequest extends UserInfoRequest {

    private static final String proVersion = "1";

    @Override
    protected void putParams(Map<String, Object> paramMap) {
        paramMap.put("proVersion", proVersion);
    }
}
