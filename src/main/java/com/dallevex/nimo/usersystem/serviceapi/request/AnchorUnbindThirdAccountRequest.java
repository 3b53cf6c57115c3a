/*
 * Request body for unbinding one third-party account, picked by user id and account type, on top
 * of the common account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class AnchorUnbindThirdAccountRequest extends BaseAccountRequest {
	//用户udb用户id
	private long udbUserId;
	//绑定账号类型
	private int bindAccountType;

	/**
	 * udbUserId overrides the base value taken from login data. bindAccountType names the account
	 * type to unbind.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("udbUserId", udbUserId);
		params.put("bindAccountType", bindAccountType);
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

	@Override
	public int getKeyType() {
		return 1;
	}

}
