/*
 * Builds the parameter map for a request carrying account details: the constructor copies name,
 * phone, account number and verification code out of a CommissionData, and buildParams adds them
 * to the shared base parameters.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.support.annotation.NonNull;

import com.dallevex.nimo.payment.commission.data.bean.CommissionData;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class CommissionAccountInfoRequest extends CommissionRequest {

    private String accountName;
    private String phoneNumber;
    private String accountNumber;
    private String verificationCode;

    public CommissionAccountInfoRequest(@NonNull UserInfo userInfo, CommissionData data) {
        super(userInfo);
        accountName = data.getAccountName();
        phoneNumber = data.getPhoneNo();
        accountNumber = data.getAccountNo();
        verificationCode = data.getVerificationCode();
    }

    @Override
    public Map<String, String> buildParams() {
        // Starts from the base map so the uid, token, language and device keys are sent along with
        // the account fields.
        Map<String, String> params = super.buildParams();
        params.put("name", accountName);
        params.put("cardNo", phoneNumber);
        params.put("bankNo", accountNumber);
        params.put("smsCode", verificationCode);
        return params;
    }
}
