/*
 * Request body for binding a push registration to a user, built on PushBaseRequest. Setters fill
 * the fields, and putParams writes them into the parameter map after the base class has added its
 * region values.
 */
package com.dallevex.nimo.push.server;

import java.util.Map;

public class BindPushRequestPush extends PushBaseRequest {

    private String registrationId;
    private int    platform;
    private int    languageId;
    private String countryCode;
    private int sdk;
    private int osVersion;
    private String deviceId;

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    @Override
    protected void putParams(Map<String, Object> map) {
        // The base call must come first. It puts RegionProvider's countryCode, and the put below
        // then replaces it with this object's countryCode, even when that field is null.
        super.putParams(map);
        map.put("registrationId", registrationId);
        // Int fields that were never set go out as 0, and unset strings go out as null.
        map.put("platform", platform);
        map.put("languageId", languageId);
        map.put("countryCode", countryCode);
        map.put("sdk", sdk);
        map.put("osVersion", osVersion);
        map.put("deviceId", deviceId);
    }
}
