/*
 * Holds a token result made of a return code, token type, message, token and uid. Each value has a
 * getter and a setter that do no checking.
 */
package com.sydarel.bean;

public class EffTokenInfo {
    /**
     * Explicitly set to 0, the same value an int field gets by default. tokenType and uid also
     * start at 0, and the strings start at null.
     */
    int retCode = 0;
    int tokenType;
    String message;
    String token;
    long uid;

    public String getMessage() {
        return message;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getToken() {
        return token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public long getUid() {
        return uid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
