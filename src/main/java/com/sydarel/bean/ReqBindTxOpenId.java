/*
 * Carries an access token, openId, openType and appCommonData in private fields. Here openType is
 * an int, while OpenIdInfo stores openType as a String, so moving a value between the two classes
 * needs a conversion.
 */
package com.sydarel.bean;

public class ReqBindTxOpenId {
    private String accessToken;
    private String openId;
    private int openType;
    private String appCommonData;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppCommonData() {
        return appCommonData;
    }

    public String getOpenId() {
        return openId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppCommonData(String appCommonData) {
        this.appCommonData = appCommonData;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
