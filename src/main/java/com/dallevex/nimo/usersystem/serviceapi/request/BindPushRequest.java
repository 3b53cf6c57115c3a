/*
 * Request body that registers a device's push registration id together with its platform,
 * language, country, SDK, OS version and device id. These fields go through setParams, so they are
 * sent alongside the login token and uid from the base. The key type stays at the base value of 1.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class BindPushRequest extends BaseAccountRequest {
	/**
	 * 推送注册id
	 */
	private String registrationId;
	private int platform;
	/**
	 * 语言id
	 */
	private int languageId;

	/**
	 * 国家编码
	 */
	private String countryCode;

	private int sdk;
	/**
	 * 系统版本号
	 */
	private int osVersion;
	/**
	 * 手机udid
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

	/**
	 * Puts all seven fields without checking them, so unset ints are sent as 0 and unset strings
	 * as null.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("registrationId", registrationId);
		params.put("platform", platform);
		params.put("languageId", languageId);
		// Replaces the region countryCode that the base added. The value sent is whatever was set
		// here, or null if nothing was set.
		params.put("countryCode", countryCode);
		params.put("sdk", sdk);
		params.put("osVersion", osVersion);
		params.put("deviceId", deviceId);

	}
}
