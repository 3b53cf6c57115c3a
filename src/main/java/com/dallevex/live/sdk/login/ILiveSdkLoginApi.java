/*
 * Declares the login queries a host gives the live SDK: whether a user is logged in, the user id,
 * token info, and several URL or H5 strings for given arguments.
 */
package com.dallevex.live.sdk.login;

import com.dallevex.component.login.api.TokenInfo;

public interface ILiveSdkLoginApi {
    boolean isLogin();

    String getUserId();

    String getBusinessUrl(String p, String type, String p2, String p3);

    String getH5Info();

    String getH5InfoEx();

    int getHyUdbByPass();

    String getLgnJumpUrl(String peno, String peno1, String peno2, String p);

    TokenInfo getTokenInfo();

    boolean isHyUdbLoging();
}
