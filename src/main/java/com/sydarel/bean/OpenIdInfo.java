/*
 * Pairs an openId with its openType, both strings that stay null until set. toString wraps each
 * value in single quotes, so unset values print as 'null'.
 */
package com.sydarel.bean;

public class OpenIdInfo {
    private String openId;
    private String openType;

    public String getOpenId() {
        return openId;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    @Override
    public String toString() {
        return "OpenIdInfo{" +
                "openId='" + openId + '\'' +
                ", openType='" + openType + '\'' +
                '}';
    }
}
