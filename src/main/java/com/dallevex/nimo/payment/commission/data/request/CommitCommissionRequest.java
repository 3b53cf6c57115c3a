/*
 * Builds the map for applying a commission: the constructor reads account fields, the code and the
 * amount from a CommissionData, and buildParams adds only smsCode and amount to the base
 * parameters.
 */
package com.dallevex.nimo.payment.commission.data.request;

import android.support.annotation.NonNull;

import com.dallevex.nimo.payment.commission.data.bean.CommissionData;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class CommitCommissionRequest extends CommissionRequest {

    private String accountName;
    private String phoneNumber;
    private String accountNumber;
    private String smsCode;
    private String amount;

    public CommitCommissionRequest(@NonNull UserInfo userInfo, CommissionData data) {
        super(userInfo);
        this.accountName = data.getAccountName();
        this.phoneNumber = data.getPhoneNo();
        this.accountNumber = data.getAccountNo();
        // The verification code from the data is the value sent under the smsCode key.
        this.smsCode = data.getVerificationCode();
        this.amount = data.getAmount();
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("smsCode", smsCode);
        params.put("amount", amount);
        return params;
    }
}
