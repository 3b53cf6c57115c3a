/*
 * Builds the query map for an anchor's union info. The caller sets mAnchorId, and toMap adds the
 * app language id and the country code, both read from global helpers on each call. A reused
 * request therefore picks up any language or region change made since it was created.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AnchorUnionInfoRequest extends BaseRequest {
    public long mAnchorId;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", mAnchorId);
        map.put("language", LanguageUtil.getAppLanguageId());
        map.put("countryCode", RegionHelper.getInstance().getCountryCode());
        return map;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean isRequireEncode() {
        return false;
    }
}
