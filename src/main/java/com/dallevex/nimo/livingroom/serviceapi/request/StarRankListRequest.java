/*
 * Builds a two-entry parameter map from an anchor id and business type fixed in the constructor;
 * the fields have no setters.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class StarRankListRequest extends BaseRequest {

    /**
     * These are the named values for businessType, but the constructor does not check them, so any
     * int is passed through as given.
     */
    public static final int GAME_BUSINESS_TYPE = 1;

    public static final int SHOW_BUSINESS_TYPE = 2;


    private long anchorId;

    private int businessType;


    public StarRankListRequest(long anchorId, int businessType) {
        this.anchorId = anchorId;
        this.businessType = businessType;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", businessType);
        params.put("anchorId", anchorId);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
