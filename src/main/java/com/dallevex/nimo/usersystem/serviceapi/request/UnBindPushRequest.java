/*
 * Parameter holder carrying a registration ID, platform, language ID, UDB user ID, country code,
 * SDK type, OS version and device ID. Setters fill the private fields, and toMap copies all eight
 * into a new HashMap under keys equal to the field names. Unset ints and longs are sent as 0 and
 * unset strings as null.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UnBindPushRequest extends BaseRequest {

    /**
     * 注册用户获得的唯一ID
     */
    private String registrationId;

    /**
     * 平台
     */
    private int platform;

    /**
     * 语言类型
     */
    private int languageId;

    /**
     * UDB用户ID
     */
    private long udbUserId;

    /**
     * 国家编码
     */
    private String countryCode;

    /**
     * sdk类型
     */
    private int sdk;


    /**
     * 系统版本
     */
    private int osVersion;


    /**
     * 设备ID
     */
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

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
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
    public Map<String, Object> toMap() {
        // A new map is built on each call, so a setter called after one toMap is seen by the next.
        Map<String, Object> params = new HashMap<>();

        params.put("registrationId", this.registrationId);
        params.put("platform", this.platform);
        params.put("languageId", this.languageId);
        params.put("udbUserId", this.udbUserId);
        params.put("countryCode", this.countryCode);

        params.put("sdk", this.sdk);
        // osVersion is held as an int, so it is sent as a number rather than a version string.
        params.put("osVersion", this.osVersion);

        params.put("deviceId", this.deviceId);
        return params;
    }

    @Override
    public int getKeyType() {
        // The key type is fixed at 1.
        return 1;
    }
}
