/*
 * Builds its own parameter map from the anchor id plus the app's current language id and location
 * code, all read when toMap is called.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.base.NiMoAppApi;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 主播公会信息
 */
public class AnchorUnionInfoRequest extends BaseRequest {

    /**
     * 主播id
     */
    public long mAnchorId;

    @Override
    public Map<String, Object> toMap() {
        // A fresh map is built on each call, so later changes to mAnchorId or the app locale show
        // up.
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", mAnchorId);
        map.put("language", NiMoAppApi.getLanguageId());
        map.put("countryCode", NiMoAppApi.getLocationCode());
        return map;
    }

    /**
     * Returns key type 0 and no encoding, whereas RecruitMaxIdRequest and WhatsAppUrlRequest
     * return key type 1.
     */
    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean isRequireEncode() {
        return false;
    }
}
