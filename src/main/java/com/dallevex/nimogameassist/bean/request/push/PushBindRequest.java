/*
 * Builds the parameters for binding a push registration id to an account. The constructor stores
 * the caller's values, and setChildParams copies them into the map the base request hands it,
 * together with the system country code.
 */
package com.dallevex.nimogameassist.bean.request.push;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.LanguageProperties;

import java.util.Map;

public class PushBindRequest extends PushBaseRequest {
    private String registrationId;
    private String languageId;
    private UserInfo userInfo;
    /**
     * The constructor always replaces this default of 1 with its sdk argument.
     */
    private int sdk = 1;
    private String country;

    public PushBindRequest(String registrationId, String languageId,int sdk, UserInfo userInfo) {
        this.registrationId = registrationId;
        this.languageId = languageId;
        this.userInfo = userInfo;
        this.sdk = sdk;
    }

    @Override
    protected void setChildParams(Map<String, Object> params) {
        // userInfo must be non-null, since its udbUserId is read here and not in the constructor.
        params.put("udbUserId", userInfo.udbUserId);
        params.put("registrationId", registrationId);
        params.put("languageId", languageId);
        params.put("countryCode",LanguageProperties.language.getCountryCode());//当前系统的国家码
        params.put("sdk", sdk);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
