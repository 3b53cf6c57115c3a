/*
 * Stand-in for com.sydarel.bean.ThirdLoginOption (the UDB sign-in SDK, which no registry serves):
 * the extra data sent with a third-party sign-in.
 */
package com.sydarel.bean;

public class ThirdLoginOption {
    public String partnerUid;
    private String bizData;
    private String tokenSecret;

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }
}
