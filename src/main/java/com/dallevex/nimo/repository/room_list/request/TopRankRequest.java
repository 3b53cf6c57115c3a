package com.dallevex.nimo.repository.room_list.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.login.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the home page's top ranks of the signed-in user's region.
 */
public class TopRankRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserMgr.getInstance().getUserId());
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("countryCode", RegionProvider.getCountryCode());
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
