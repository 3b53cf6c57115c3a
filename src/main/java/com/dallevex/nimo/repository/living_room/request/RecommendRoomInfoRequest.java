/*
 * BaseRequest that keeps a recommendId set by the caller and fills appInfo from AppProvider when
 * toMap runs.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 热门推荐
 *
 */
public class RecommendRoomInfoRequest extends BaseRequest {

    private long recommendId;
    private String appInfo;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> parmMap = new HashMap<>();
        appInfo=AppProvider.getAppInfo();
        return parmMap;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public long getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(long recommendId) {
        this.recommendId = recommendId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }


}
