/*
 * Builds the parameters for the search-recommendation call. toMap puts the current user id,
 * language and country code into a new map, and getKeyType returns key type 1.
 */
package com.dallevex.nimo.repository.search.api.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchRecommendRequest extends BaseRequest {
    protected Map<String, Object> params;

    @Override
    public Map<String, Object> toMap() {
        // A new map is made on every call, so values from an earlier call never carry over.
        params = new HashMap<String, Object>();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        // When no user info is available, -1 is sent as udbUserId.
        long udbId = -1;
        if (userInfo != null) {
            udbId = userInfo.getUdbUserId();
        }
        params.put("udbUserId", udbId);
        params.put("language", RegionProvider.getLanguage());
        params.put("countryCode", RegionProvider.getCountryCode());
        return params;
    }


    @Override
    public int getKeyType() {
        // SearchRecommendServiceImpl uses this value both to choose the key from
        // CommonUtil.getEncryptKey and as the keyType form field.
        return 1;
    }
}
