/*
 * Request with only the common account fields, whose key type is chosen per instance.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class CommonRequest extends BaseAccountRequest {
	
    int keyType;

    @Override
    public int getKeyType() {
        return keyType;
    }

    /**
     * There is no no-argument constructor, so every caller must pick a key type.
     */
    public CommonRequest(int keyType) {
        this.keyType = keyType;
    }

    @Override
    protected void setParams(Map<String, Object> params) {

    }

}
