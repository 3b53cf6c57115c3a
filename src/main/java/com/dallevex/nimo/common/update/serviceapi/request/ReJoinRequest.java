/*
 * Account request that reports key type 2 and puts no parameters of its own into the map.
 */
package com.dallevex.nimo.common.update.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class ReJoinRequest extends BaseAccountRequest {

    @Override
    public int getKeyType() {
        return 2;
    }

    @Override
    protected void setParams(Map<String, Object> params) {

    }
}
