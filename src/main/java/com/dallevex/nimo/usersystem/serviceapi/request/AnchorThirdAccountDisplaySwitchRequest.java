/*
 * Request body that switches whether a bound third-party account is shown, identified by user id
 * and account type. Unlike the bind request, displayStatus has no starting value here, so an unset
 * value is sent as 0.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class AnchorThirdAccountDisplaySwitchRequest extends BaseAccountRequest {
	//用户udb用户id
	private long udbUserId;
	//绑定账号类型
	private int bindAccountType;
	//是否展示
	private int displayStatus;

	/**
	 * udbUserId here replaces the logged-in uid that the base toMap put into the map.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("udbUserId", udbUserId);
		params.put("bindAccountType", bindAccountType);
		params.put("displayStatus", displayStatus);
	}

	public long getUdbUserId() {
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	public int getBindAccountType() {
		return bindAccountType;
	}

	public void setBindAccountType(int bindAccountType) {
		this.bindAccountType = bindAccountType;
	}

	public int getDisplayStatus() {
		return displayStatus;
	}

	public void setDisplayStatus(int displayStatus) {
		this.displayStatus = displayStatus;
	}

	@Override
	public int getKeyType() {
		return 1;
	}
}
