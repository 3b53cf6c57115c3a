/*
 * Adds a constant proVersion parameter to each request built on the user-info request base.
 */
package com.dallevex.nimo.repository.common.request;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class PaymentBaseRequest extends UserInfoRequest {

    private static final String proVersion = "1";

    @Override
    protected void putParams(Map<String,Object> params){
        params.put("proVersion", proVersion);
    }
}
