/*
 * Adds a card number and a type string, passed straight from the caller, to the base parameters
 * for a verification code request.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.support.annotation.NonNull;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class SmsVerificationRequest extends CommissionRequest {

    private String cardNo;
    private String type;

    public SmsVerificationRequest(@NonNull UserInfo userInfo, String cardNo, String type) {
        super(userInfo);
        this.cardNo = cardNo;
        this.type = type;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("cardNo", cardNo);
        params.put("type", type);
        return params;
    }

}
