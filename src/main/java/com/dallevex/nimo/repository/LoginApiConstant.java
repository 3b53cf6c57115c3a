/*
 * Holds the login server URL, taken once at class load from the appeal server config.
 */
package com.dallevex.nimo.repository;

import com.dallevex.nimo.login.config.LoginServerConfig;

public abstract class LoginApiConstant {
    // 登录服务器地址
    public static final String loginServerUrl = LoginServerConfig.appealServer.getServerUrl();

}
