/*
 * Builds the parameters for unbinding a push registration id. It sends the same five keys as the
 * bind request: user id, registration id, language id, system country code and sdk. Here sdk has
 * no default, so it is exactly the constructor argument.
 */
package com.dallevex.nimogameassist.bean.request.push;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.LanguageProperties;

import java.util.Map;

public class PushUnBindRequest extends PushBaseRequest {
    private String registrationId;
    private String languageId;
    private UserInfo userInfo;
    private int sdk;

    public PushUnBindRequest(String registrationId, String languageId,int sdk, UserInfo userInfo) {
        this.registrationId = registrationId;
        this.languageId = languageId;
        this.sdk = sdk;
        this.userInfo = userInfo;
    }

    @Override
    protected void setChildParams(Map<String, Object> params) {
        // userInfo must be non-null; the id is read at parameter-building time.
        params.put("udbUserId", userInfo.udbUserId);
        params.put("registrationId", registrationId);
        params.put("languageId", languageId);
        params.put("countryCode", LanguageProperties.language.getCountryCode());//当前系统的国家码
        params.put("sdk", sdk);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
