/*
 * Request that carries screen type, page number and ad count; toMap validates them and builds url
 * from them, so getUrl returns null until toMap has run and stays stale after a setter until toMap
 * runs again.
 */
package com.dallevex.nimo.common.config.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ConfigUpdateRequest extends BaseRequest {

    private String url;
    private int adCount;
    private int pageNum;
    private int screenType;


    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();

        // The checks run before url is rebuilt, so a negative screenType or pageNum throws and
        // leaves url as it was; adCount is not checked.
        if (screenType < 0) {
            throw new RuntimeException("screenType cannot negative!");
        }
        if (pageNum < 0) {
            throw new RuntimeException("mPageNum cannot negative!");
        }
        // For screenType 1, pageNum 3 and adCount 2 the appended suffix is -1-3-2.
        url = "http://203.0.113.34:8080/mc/oversea/api/v1/advertise/advertiseList" + "-"
                + screenType + "-" + pageNum + "-" + adCount;

        // The map comes back with no entries; the three values are carried only in url.
        return map;
    }


    public String getUrl() {
        return url;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}
