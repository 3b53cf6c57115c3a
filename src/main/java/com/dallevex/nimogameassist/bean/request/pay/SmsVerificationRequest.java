/*
 * Requests an SMS verification code for a phone number. It sends the base commission fields, the
 * region-prefixed number under cardNo and the caller's type string.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.Map;

public class SmsVerificationRequest extends CommissionRequest {

    private String phoneNo;

    private String type;

    public SmsVerificationRequest(UserInfo userInfo, String racNameLanguage, String phoneNo, String type) {
        super(userInfo);
        // The prefix comes from racNameLanguage, so the same local number gives different cardNo
        // values for different regions.
        this.phoneNo = SystemUtil.formatPhonePrefix(racNameLanguage).concat(phoneNo);
        this.type = type;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = super.toMap();
        params.put("cardNo", phoneNo);
        params.put("type", type);
        return params;
    }
}
