/*
 * Parameter holder for a BaseRequest. Setters fill the platform, language ID, device ID and
 * country code, and toMap copies all four into a new HashMap under keys equal to the field names.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class EventTopicRequest extends BaseRequest {

    /**
     * 平台
     */
    private int platform;

    /**
     * 语言种类ID
     */
    private int languageId;

    /**
     * 	设备唯一标识
     */
    private String deviceId;

    /**
     * Country code string. It stays null unless setCountryCode is called, and toMap still puts
     * that null into the map.
     */
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", this.platform);
        params.put("languageId", this.languageId);
        params.put("deviceId", this.deviceId);
        params.put("countryCode", this.countryCode);

        return params;
    }

    @Override
    public int getKeyType() {
        // This request reports a fixed key type of 1.
        return 1;
    }
}
