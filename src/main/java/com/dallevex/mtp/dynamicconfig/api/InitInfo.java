package com.dallevex.mtp.dynamicconfig.api;

/**
 * Who asks for configuration: the app, the device's guid, the user agent, and the user's uid and
 * token (0 and "" with nobody signed in).
 */
public class InitInfo {
    private String appId;
    private String guid;
    private String ua;
    private long uid;
    private String token;
    private int tokenType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUA() {
        return ua;
    }

    public void setUA(String ua) {
        this.ua = ua;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTokenType() {
        return tokenType;
    }
}
