/*
 * Fills its three parameters once, at construction, from the app context and the current region. A
 * request built before a region change therefore keeps the old values. toMap maps them into a new
 * HashMap, sending the Android ID under key "unLabelId".
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class RecommendAnchorRequest extends BaseRequest {


    /**
     * 匿名用户标识（Android ID）
     */
    private String androidId;

    /**
     * 国家编号
     */
    private String countryCode;

    /**
     * 语言编号
     */
    private String language;

    public RecommendAnchorRequest() {
        // Needs NiMoApplication's context to be available when the constructor runs.
        this.androidId = CommonUtil.getAndroidId(NiMoApplication.getContext());
        this.countryCode = RegionHelper.getInstance().getCurrentRegion().getRegionCode();
        // The region is looked up again here through a second getCurrentRegion call rather than
        // reused from the line above.
        language = RegionHelper.getInstance().getCurrentRegion().getFinalLan();
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("unLabelId", this.androidId);
        params.put("countryCode", this.countryCode);
        params.put("language", this.language);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }


}
