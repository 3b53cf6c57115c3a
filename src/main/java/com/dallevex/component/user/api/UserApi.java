package com.dallevex.component.user.api;

import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.duowan.HUYA.UserId;

/**
 * The signed-in user's id as the SDKs send it with their requests.
 */
public class UserApi {

    public static UserId getUserId() {
        return getApmUserId();
    }

    /**
     * Uid and token from the host's login; empty when no user is signed in.
     */
    public static UserId getApmUserId() {
        UserId userId = new UserId();
        userId.lUid = LoginApi.getUid();
        LoginApi.ILoginCallback callback = LoginApi.getCallback();
        TokenInfo tokenInfo = callback == null ? null : callback.getTokenInfo();
        userId.sToken = tokenInfo == null ? "" : tokenInfo.getToken();
        String ua = callback == null ? null : callback.getHyHuYaUA();
        userId.sHuYaUA = ua == null ? "" : ua;
        return userId;
    }
}
