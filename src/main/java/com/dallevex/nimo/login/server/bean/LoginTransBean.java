package com.dallevex.nimo.login.server.bean;

/**
 * Extra sign-up data sent with a third-party login, as JSON in the option's bizData.
 */
public class LoginTransBean {

    private Long birthday;
    private String countryCode;

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
