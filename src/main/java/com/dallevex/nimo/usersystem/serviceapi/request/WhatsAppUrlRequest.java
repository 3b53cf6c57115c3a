/*
 * Builds its parameter map from a fixed language ID of 0 and the region code current when toMap
 * runs. urlType and url have getters and setters but are not put in the map.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class WhatsAppUrlRequest extends BaseRequest {


    /**
     * url类型
     */
    private int urlType;

    private String url;

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("languageId", 0);
        // The region is read on every toMap call, so a request built earlier sends the region in
        // effect when toMap is called.
        params.put("country", RegionHelper.getInstance().getCurrentRegion().getRegionCode());
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
