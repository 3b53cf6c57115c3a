/*
 * Request body that binds a device and its push registration id, built directly on BaseRequest
 * rather than the account base. toMap sends exactly seven fields: device id, registration id,
 * platform, SDK, language, country code and OS version. No login token or uid is added. Fields
 * start as 0 or null and are sent as set.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class DeviceBindRequest extends BaseRequest {
	/**
	 * 手机udid
	 */
	private String deviceId;
	/**
	 * 推送注册id
	 */
	private String registrationId;
	private int platform;
	private int sdk;
	/**
	 * 语言id
	 */
	private int languageId;

	/**
	 * 国家编码
	 */
	private String countryCode;
	/**
	 * 系统版本号
	 */
	private int osVersion;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

	public String getRegistrationId() {
		return registrationId;
	}

    // appVersionCode is inherited from BaseRequest
    public int getAppVersionCode() {
        // toMap leaves this value out, so it is not part of the sent map.
        return appVersionCode;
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

	/**
	 * Builds a new HashMap each call. HashMap accepts null values, so an unset deviceId or
	 * countryCode stays in the map as a null entry instead of being skipped.
	 */
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> params = new HashMap<>();
		params.put("deviceId", deviceId);
		params.put("registrationId", registrationId);
		params.put("platform", platform);
		params.put("sdk", sdk);
		params.put("languageId", languageId);
		params.put("countryCode", countryCode);
		params.put("osVersion", osVersion);
		return params;
	}

	/**
	 * Key type 1, matching the account requests.
	 */
	@Override
	public int getKeyType() {
		return 1;
	}
}
