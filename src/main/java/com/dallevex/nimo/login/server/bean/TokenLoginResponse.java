package com.dallevex.nimo.login.server.bean;


public class TokenLoginResponse {
    public int code;
    public String message;
    /**
     * data holds the UserInfo directly and is null when absent.
     */
    public UserInfo data;
}
