/*
 * Builds a request map from an anchor id and a business type, both fixed at construction since the
 * class has no setters.
 */
package com.dallevex.nimo.component.rank.repository.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class StarRankListRequest extends BaseRequest {
    /**
     * businessType:	1 游戏		2 开播
     */
    public static final int GAME_BUSINESS_TYPE = 1;
    /**
     * Pass one of these two constants as businessType; the constructor stores whatever int it is
     * given.
     */
    public static final int SHOW_BUSINESS_TYPE = 2;

    private long anchorId;// 主播id
    private int businessType;

    public StarRankListRequest(long anchorId, int businessType) {
        this.anchorId = anchorId;
        this.businessType = businessType;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call.
        Map<String, Object> map = new HashMap<>();
        map.put("businessType", businessType);
        map.put("anchorId", anchorId);
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
