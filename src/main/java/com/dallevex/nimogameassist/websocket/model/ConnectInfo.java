package com.dallevex.nimogameassist.websocket.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a client hands to WebSocketService to log in on the tube: TubeModule reads it into the
 * TubeId. Callers set some values under a second name (uid, cookie version, client info, device
 * id, language); each of those sets the same value that TubeModule reads.
 */
public class ConnectInfo implements Parcelable {

    private String userId;
    private String token;
    private String udbVer;
    private String ua;
    private String url;
    private String lang;
    private String guid;
    private String deviceType;
    private String nsLaunchValue;

    public ConnectInfo() {
    }

    protected ConnectInfo(Parcel in) {
        userId = in.readString();
        token = in.readString();
        udbVer = in.readString();
        ua = in.readString();
        url = in.readString();
        lang = in.readString();
        guid = in.readString();
        deviceType = in.readString();
        nsLaunchValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(udbVer);
        dest.writeString(ua);
        dest.writeString(url);
        dest.writeString(lang);
        dest.writeString(guid);
        dest.writeString(deviceType);
        dest.writeString(nsLaunchValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConnectInfo> CREATOR = new Creator<ConnectInfo>() {
        @Override
        public ConnectInfo createFromParcel(Parcel in) {
            return new ConnectInfo(in);
        }

        @Override
        public ConnectInfo[] newArray(int size) {
            return new ConnectInfo[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return userId;
    }

    public void setUid(String uid) {
        this.userId = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUdbVer() {
        return udbVer;
    }

    public void setCookieVersion(String cookieVersion) {
        this.udbVer = cookieVersion;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setClientInfo(String clientInfo) {
        this.ua = clientInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLang() {
        return lang;
    }

    public void setLanguage(String language) {
        this.lang = language;
    }

    public String getGuid() {
        return guid;
    }

    public void setDeviceId(String deviceId) {
        this.guid = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setNsLaunchValue(String nsLaunchValue) {
        this.nsLaunchValue = nsLaunchValue;
    }
}
