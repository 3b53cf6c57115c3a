/*
 * Holds an errCode, a biztoken and a bizAppid with plain accessors. The package-private fields
 * default to 0 and null until they are set.
 */
package com.sydarel.bean;

public class Biztoken {
    int errCode;
    String biztoken;
    String bizAppid;

    public String getBizAppid() {
        return bizAppid;
    }

    public String getBiztoken() {
        return biztoken;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setBizAppid(String bizAppid) {
        this.bizAppid = bizAppid;
    }

    public void setBiztoken(String biztoken) {
        this.biztoken = biztoken;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
