/*
 * Takes no input of its own: each toMap call reads the current user ids and region code from the
 * UserMgr and RegionHelper singletons.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class TopRankRequest extends BaseRequest {

    protected Map<String, Object> params;


    @Override
    public Map<String, Object> toMap() {
        // Each call replaces the protected params field with a new map, so a subclass sees only
        // the latest call's values, and null before the first call.
        params = new HashMap<>();
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("countryCode", RegionHelper.getInstance().getRegion().getRegionCode());
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
