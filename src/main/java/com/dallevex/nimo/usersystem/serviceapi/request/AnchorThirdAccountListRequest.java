/*
 * Request body listing the third-party accounts for one user id.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class AnchorThirdAccountListRequest extends BaseAccountRequest {
	//用户id
	private long udbUserId;

	/**
	 * Replaces the base uid with this field, sending 0 if it was never set.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("udbUserId", udbUserId);
	}

	public long getUdbUserId() {
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	@Override
	public int getKeyType() {
		return 1;
	}
}
