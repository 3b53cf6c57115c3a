/*
 * Parameter holder for a switch status. It also carries user, device, push registration, SDK,
 * platform, language and country values, the previous language and country, and a refresh flag.
 * Setters fill the fields, and toMap copies eleven of them into a new HashMap under their field
 * names. A HashMap keeps null values, so unset Integer and String fields are sent as null, while
 * unset ints and longs go out as 0.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class OfficialSwitchStatusRequest extends BaseRequest {


    private int switchStatus;

    /**
     * UDB用户ID
     */
    private long udbUserId;

    /**
     * 	设备唯一标识
     */
    private String deviceId;

    /**
     * 注册用户获得的唯一ID
     */
    private String registrationId;

    private int sdk;

    /**
     * 平台
     */
    private int platform;

    /**
     * 语言种类ID
     */
    private int languageId;

    private String countryCode;

    /**
     * Boxed so it can be null and so differ from languageId, which is a primitive int and always
     * holds a value, 0 by default.
     */
    private Integer oldLanguageId;

    /**
     * Boxed flag that stays null unless setForceRefreshTopic is called.
     */
    private Integer forceRefreshTopic;

    private String oldCountryCode;

    public Integer getForceRefreshTopic() {
        return forceRefreshTopic;
    }

    public void setForceRefreshTopic(Integer forceRefreshTopic) {
        this.forceRefreshTopic = forceRefreshTopic;
    }

    /**
     * Reads the inherited appVersionCode field. toMap here does not add it to the parameters.
     */
    public int getAppVersionCode() {
        return appVersionCode;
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
        Map<String, Object> params = new HashMap<>();
        params.put("switchStatus", this.switchStatus);
        params.put("udbUserId", this.udbUserId);
        params.put("deviceId", this.deviceId);
        params.put("registrationId", this.registrationId);
        params.put("sdk", this.sdk);

        // Put even when null, so the key is always present. For example, with no setter call the
        // map holds forceRefreshTopic mapped to null.
        params.put("forceRefreshTopic", this.forceRefreshTopic);

        params.put("platform", this.platform);
        params.put("languageId", this.languageId);
        params.put("countryCode", this.countryCode);

        // The previous language and country go into the same map as the current languageId and
        // countryCode, so old and new values are sent together.
        params.put("oldLanguageId", this.oldLanguageId);
        params.put("oldCountryCode", this.oldCountryCode);

        return params;
    }

    @Override
    public int getKeyType() {
        // The key type is fixed at 1.
        return 1;
    }
}
