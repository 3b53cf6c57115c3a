/*
 * Request that carries the user, a business id and a language, and adds both strings under
 * "businessId" and "language" to the map the base class builds.
 */
package com.dallevex.nimo.payment.charge.data.request;

import com.dallevex.nimo.libpayment.server.request.OrderBaseRequest;

import huya.com.libcommon.udb.bean.UserInfo;

import java.util.Map;

public class AccountNoticeRequest extends OrderBaseRequest {

    private String businessId;
    private String language;

    public AccountNoticeRequest(UserInfo userInfo, String businessId, String language) {
        this.userInfo = userInfo;
        this.businessId = businessId;
        this.language = language;
    }

    @Override
    public Map<String, Object> toMap() {
        // The base map comes first, so a base entry with the same key would be overwritten here.
        Map<String, Object> map = super.toMap();
        map.put("businessId", businessId);
        map.put("language", language);
        return map;
    }

}
