/*
 * Builds the parameters for the search recommendation call: toMap makes a new map with the udb
 * user id, content language and country code each time it runs, and getKeyType is fixed at 1.
 */
package com.dallevex.nimo.search.api.request;

import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchRecommendRequest extends BaseRequest{
    protected Map<String, Object> params;

    @Override
    public Map<String, Object> toMap() {
        params = new HashMap<>();
        params.put("udbUserId", UserMgr.getInstance().getUdbUserId());
        params.put("language", RegionHelper.a().c().getFinalLan()); // 获取内容语言ID
        params.put("countryCode", RegionHelper.a().k()); // 获取区域码ID
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
