/*
 * Request body that turns push notifications on or off for a platform, sending platform and status
 * with the common account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class ChangePushSwitchStatusRequest extends BaseAccountRequest {
	/**
	 * 设备类型
	 */
	private int platform;
	/**
	 * 推送状态
	 */
	private int status;

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Both values are sent as set, and unset fields are sent as 0.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("platform", platform);
		params.put("status", status);
	}

	@Override
	public int getKeyType() {
		return 1;
	}
}
