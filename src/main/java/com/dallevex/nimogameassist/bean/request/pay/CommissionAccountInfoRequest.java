/*
 * Builds the parameters for saving commission payout account details. They are the base commission
 * fields plus the holder name, the account number, the SMS code and a region-prefixed phone
 * number.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.bean.commission.commission.CommissionData;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.Map;

public class CommissionAccountInfoRequest extends CommissionRequest {

    private String accountId;

    private String accountName;

    private String phoneNo;

    private String smsCode;

    public CommissionAccountInfoRequest(UserInfo userInfo, String racNameLanguage, CommissionData commissionData) {
        super(userInfo);
        accountName = commissionData.getAccountName();
        // The prefix derived from racNameLanguage is put before the phone digits from
        // CommissionData, and the result is sent under cardNo rather than under a phone key.
        phoneNo = SystemUtil.formatPhonePrefix(racNameLanguage).concat(commissionData.getPhoneNo());
        accountId = commissionData.getAccountNo();
        smsCode = commissionData.getVerificationCode();
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = super.toMap();
        params.put("name", accountName);
        params.put("cardNo", phoneNo);
        params.put("bankNo", accountId);
        params.put("smsCode", smsCode);
        return params;
    }
}
