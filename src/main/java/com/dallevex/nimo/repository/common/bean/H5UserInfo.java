package com.dallevex.nimo.repository.common.bean;

/**
 * The app and user details handed to an H5 page as JSON (getH5UserInfo); the field names are the
 * JSON keys.
 */
public class H5UserInfo {
    private String appId;
    private int jsApiVersion;
    private String version;
    private String lang;
    private String clang;
    private String country;
    private String ccountry;
    private String guid;
    private int theme;
    private String ua;
    private String deviceId;
    private String safeDeviceId;
    private String mid;
    private String bizToken;
    private long uid;
    private Long udbUserId;
    private String nickName;
    private String avatarUrl;
    private long birthday;
    private Integer sex;
    private boolean anchor;
    private String bindMobilePhoneNum;
    private int safe_top;
    private int safe_bottom;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setJsApiVersion(int jsApiVersion) {
        this.jsApiVersion = jsApiVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setClang(String clang) {
        this.clang = clang;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCcountry(String ccountry) {
        this.ccountry = ccountry;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSafeDeviceId(String safeDeviceId) {
        this.safeDeviceId = safeDeviceId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUdbUserId(Long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public void setBindMobilePhoneNum(String bindMobilePhoneNum) {
        this.bindMobilePhoneNum = bindMobilePhoneNum;
    }

    public void setSafe_top(int safe_top) {
        this.safe_top = safe_top;
    }

    public void setSafe_bottom(int safe_bottom) {
        this.safe_bottom = safe_bottom;
    }
}
