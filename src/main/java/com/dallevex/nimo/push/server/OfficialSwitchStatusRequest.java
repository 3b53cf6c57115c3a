/*
 * Request body for changing the push switch status of a user and device. It also carries
 * languageId and countryCode along with oldLanguageId and oldCountryCode. Setters fill the fields,
 * and toMap copies all eleven into a new map. forceRefreshTopic and oldLanguageId are boxed
 * Integers, so they, like the strings, can be sent as null.
 */
package com.dallevex.nimo.push.server;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class OfficialSwitchStatusRequest extends BaseRequest {

    /**
     * An int that defaults to 0, so a request built without setSwitchStatus sends 0.
     */
    private int switchStatus;
    private long udbUserId;
    private String deviceId;
    private String registrationId;
    private int sdk;
    /**
     * 该参数是 Integer 类型，而非 int，可以传递 null
     */
    private Integer forceRefreshTopic;
    private int platform;
    private int languageId;
    private String countryCode;
    /**
     * Boxed like forceRefreshTopic, so leaving it unset sends null instead of 0, unlike
     * languageId.
     */
    private Integer oldLanguageId;
    private String oldCountryCode;

    public Integer getForceRefreshTopic() {
        return forceRefreshTopic;
    }

    public void setForceRefreshTopic(Integer forceRefreshTopic) {
        this.forceRefreshTopic = forceRefreshTopic;
    }

    public Integer getOldLanguageId() {
        return oldLanguageId;
    }

    public void setOldLanguageId(Integer oldLanguageId) {
        this.oldLanguageId = oldLanguageId;
    }

    public String getOldCountryCode() {
        return oldCountryCode;
    }

    public void setOldCountryCode(String oldCountryCode) {
        this.oldCountryCode = oldCountryCode;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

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

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public Map<String, Object> toMap() {
        // Every key is put even when its value is null. A never-set forceRefreshTopic,
        // oldLanguageId or oldCountryCode therefore still appears as a key mapped to null, which
        // HashMap allows.
        Map<String, Object> parmas = new HashMap<>();
        // The ints switchStatus, sdk, platform and languageId and the long udbUserId always carry
        // a number, 0 when their setter was never called.
        parmas.put("switchStatus", switchStatus);
        parmas.put("udbUserId", udbUserId);
        parmas.put("deviceId", deviceId);
        parmas.put("registrationId", registrationId);
        parmas.put("sdk", sdk);
        parmas.put("forceRefreshTopic", forceRefreshTopic);
        parmas.put("platform", platform);
        parmas.put("languageId", languageId);
        parmas.put("countryCode", countryCode);

        // The old values go into the same flat map as the current ones under their own key names.
        // Nothing here compares them with languageId or countryCode.
        parmas.put("oldLanguageId", oldLanguageId);
        parmas.put("oldCountryCode", oldCountryCode);
        return parmas;
    }

    @Override
    public int getKeyType() {
        // Constant 1, the same as the other BaseRequest subclasses in this package.
        return 1;
    }
}
