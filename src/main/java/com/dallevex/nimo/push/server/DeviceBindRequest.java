/*
 * Request body binding a device to its push registration and user id. Setters fill the fields, and
 * toMap turns them into a fresh parameter map on each call.
 */
package com.dallevex.nimo.push.server;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DeviceBindRequest extends BaseRequest {

    private String deviceId;
    private String registrationId;
    private int    platform;
    private int sdk;
    private int languageId;
    private String countryCode;
    private int osVersion;
    private long udbUserId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built per call, so later setter calls never change a map already
        // returned. Ints that were never set go out as 0, and unset strings as null, which HashMap
        // accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId",deviceId);
        params.put("registrationId",registrationId);
        params.put("platform",platform);
        params.put("sdk",sdk);
        params.put("languageId",languageId);
        params.put("countryCode",countryCode);
        params.put("osVersion",osVersion);
        // udbUserId is a long that defaults to 0, so a request built without setUdbUserId sends 0
        // rather than leaving the key out.
        params.put("udbUserId",udbUserId);
        return params;
    }

    @Override
    public int getKeyType() {
        // Returns the constant 1, as every BaseRequest subclass in this package does.
        return 1;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
