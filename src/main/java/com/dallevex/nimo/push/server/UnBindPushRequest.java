/*
 * Request body for unbinding a push registration from a user, filled by setters and turned into a
 * parameter map by toMap. It extends BaseRequest directly and builds the whole map itself rather
 * than going through PushBaseRequest's putParams, so udbUserId and countryCode come only from its
 * own fields.
 */
package com.dallevex.nimo.push.server;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class UnBindPushRequest extends BaseRequest {

    private String registrationId;
    private int    platform;
    private int    languageId;
    private long udbUserId;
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
        // Eight keys go into a new map on each call. An unset udbUserId, platform, languageId, sdk
        // or osVersion goes out as 0, and unset strings as null.
        Map<String, Object> params = new HashMap<>();
        params.put("registrationId",registrationId);
        params.put("platform",platform);
        params.put("languageId",languageId);
        // udbUserId is sent here, while BindPushRequestPush puts no such key of its own.
        params.put("udbUserId",udbUserId);
        params.put("countryCode",countryCode);
        params.put("sdk",sdk);
        params.put("osVersion",osVersion);
        params.put("deviceId",deviceId);
        return params;
    }

    @Override
    public int getKeyType() {
        // Returns 1, as the other BaseRequest subclasses in this package do.
        return 1;
    }
}
