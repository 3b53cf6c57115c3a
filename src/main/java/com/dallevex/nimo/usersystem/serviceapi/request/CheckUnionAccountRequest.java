/*
 * Request with only the common fields, sent with key type 0 and isRequireEncode false, unlike the
 * siblings here that use key type 1.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class CheckUnionAccountRequest extends BaseAccountRequest {

	@Override
	public int getKeyType() {
		return 0;
	}

	@Override
	public boolean isRequireEncode() {
		return false;
	}

	@Override
	protected void setParams(Map<String, Object> params) {

	}
}
