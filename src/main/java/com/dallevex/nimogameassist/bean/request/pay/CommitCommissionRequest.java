/*
 * Builds the commission withdrawal submission, which is the base commission fields plus the SMS
 * code and the amount taken from CommissionData at construction.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.bean.commission.commission.CommissionData;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.Map;

public class CommitCommissionRequest extends CommissionRequest {

    private String accountName;

    private String phoneNo;

    private String accountId;

    private String smsCode;

    private String amount;

    public CommitCommissionRequest(UserInfo userInfo, String racNameLanguage, CommissionData commissionData) {
        super(userInfo);
        accountName = commissionData.getAccountName();
        // The phone number gets the prefix that SystemUtil.formatPhonePrefix derives from
        // racNameLanguage, put before the digits from CommissionData.
        phoneNo = SystemUtil.formatPhonePrefix(racNameLanguage).concat(commissionData.getPhoneNo());
        accountId = commissionData.getAccountNo();
        smsCode = commissionData.getVerificationCode();
        amount = commissionData.getAmount();
    }

    @Override
    public Map<String, String> toMap() {
        // The map extends the base map from super.toMap, so a key with the same name as a base key
        // would overwrite it; smsCode and amount do not collide.
        Map<String, String> params = super.toMap();
        params.put("smsCode", smsCode);
        params.put("amount", amount);
        return params;
    }
}
