/*
 * Holds a token-login reply's code, message and a UserInfo payload.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import huya.com.libcommon.udb.bean.UserInfo;

public class TokenLoginResponse {
    public int code;
    public String message;
    public UserInfo data;
}
