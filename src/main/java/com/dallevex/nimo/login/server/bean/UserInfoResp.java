package com.dallevex.nimo.login.server.bean;


public class UserInfoResp {

    public int code;
    public String message;
    /**
     * data holds the UserInfo directly and is null when absent.
     */
    public UserInfo data;


}
