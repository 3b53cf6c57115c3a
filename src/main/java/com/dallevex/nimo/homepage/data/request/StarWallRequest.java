/*
 * Account-based request that adds no parameters and, unlike its sibling requests, does not
 * override the base class's key type.
 */
package com.dallevex.nimo.homepage.data.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class StarWallRequest extends BaseAccountRequest {


    @Override
    protected void setParams(Map<String, Object> params) {

    }
}
