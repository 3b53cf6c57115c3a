/*
 * Request with only the common account fields, using key type 2.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class CancelAccountCountryRequest extends BaseAccountRequest {

	@Override
	public int getKeyType() {
		return 2;
	}

	@Override
	protected void setParams(Map<String, Object> params) {

	}
}
