package com.dallevex.nimo.login.thirdlogin.bean;

import com.dallevex.nimo.entity.OpenType;

import java.io.Serializable;

/**
 * What a third-party sign-in hands back to the login flow: the platform's account and token, and
 * the birthday the user entered when the server asked for one.
 */
public class ThirdLoginResult implements Serializable {

    public String id;
    public String username;
    public String secret;
    public String token;
    public String avatorUrl;
    public String accountUrl;
    public String openId;
    public OpenType openType;
    public Long birthDay;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBirthDay(Long birthDay) {
        this.birthDay = birthDay;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toString() {
        return "id:" + id + "  username:" + username + "  openType:" + openType + "  avatorUrl:" + avatorUrl;
    }
}
