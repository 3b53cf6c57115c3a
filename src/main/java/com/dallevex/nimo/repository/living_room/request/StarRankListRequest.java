/*
 * BaseRequest that sends an anchor id and a business type, both fixed at construction, as its
 * parameter map, with key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 排行榜的请求封装类
 */
public class StarRankListRequest extends BaseRequest {
    /**
     * Two named values for businessType; the constructor accepts any int and does not check it
     * against them.
     */
    public static final int BUSINESS_TYPE_1=1;
    public static final int BUSINESS_TYPE_2=2;


    private int businessType;
    private long anchorId;

    public StarRankListRequest(long anchorId,int mBusinessType) {
        this.anchorId = anchorId;
        this.businessType=mBusinessType;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> parmMap = new HashMap<>();
        // Both go in as boxed numbers: businessType as an Integer and anchorId as a Long.
        parmMap.put("businessType", businessType);
        parmMap.put("anchorId", anchorId);
        return parmMap;
    }


    @Override
    public int getKeyType() {
        return 1;
    }
}
