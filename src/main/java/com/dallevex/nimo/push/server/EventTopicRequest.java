/*
 * Request body asking for event topic lists for a device, given its platform, language and country
 * code. Setters fill the four fields, and toMap copies them into a new map.
 */
package com.dallevex.nimo.push.server;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class EventTopicRequest extends BaseRequest {

    private int platform;
    private int languageId;
    private String deviceId;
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
        // A fresh map is built per call. platform and languageId default to 0 and both strings to
        // null when never set, and all four keys are always present.
        Map<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("languageId", languageId);
        params.put("deviceId", deviceId);
        params.put("countryCode", countryCode); //用户所在区域码
        return params;
    }

    @Override
    public int getKeyType() {
        // Constant 1, matching the other BaseRequest subclasses in this package.
        return 1;
    }

}
