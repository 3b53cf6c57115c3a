/*
 * Answers the SDK login interface from UserMgr. Login state comes from whether user info is held,
 * and the token is built from the UDB user id. Every other method returns a constant null, 0 or
 * false.
 */
package com.dallevex.nimo.features.edit_video.utils;

import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.dallevex.nimo.login.manager.UserMgr;

public class LoginApiImplForSdk implements ILiveSdkLoginApi {
    @Override
    public boolean isLogin() {
        return UserMgr.getInstance().hasUserInfo();
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getBusinessUrl(String paramString1, String paramString2, String paramString3, String paramString4) {
        return null;
    }

    @Override
    public String getH5Info() {
        return null;
    }

    @Override
    public String getH5InfoEx() {
        return null;
    }

    @Override
    public String getLgnJumpUrl(String paramString1, String paramString2, String paramString3, String paramString4) {
        return null;
    }

    @Override
    public int getHyUdbByPass() {
        return 0;
    }

    @Override
    public TokenInfo getTokenInfo() {
        // A new TokenInfo is built on each call, so it reflects the current UDB user id with an
        // empty third field.
        return new TokenInfo(1, UserMgr.getInstance().getUdbUserId(), "");
    }

    @Override
    public boolean isHyUdbLoging() {
        return false;
    }
}
