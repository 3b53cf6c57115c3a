/*
 * Carries the fields of a new-user A/B test report. Callers fill the five string fields through
 * setters, and toMap turns them into the parameter map, with key type 1.
 */
package com.dallevex.nimo.homepage.data.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报新用户，A/B test
 */

public class AbTestNewUserReportRequest extends BaseRequest {

    private String groups;

    private String countryCode;

    private String lcid;

    private String unLabelId;

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnLabelId() {
        return unLabelId;
    }

    public void setUnLabelId(String unLabelId) {
        this.unLabelId = unLabelId;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    @Override
    public Map<String, Object> toMap() {
        // All five keys are always present; a field that was never set goes in as a null value
        // rather than being left out, since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("groups", groups);
        params.put("countryCode", countryCode);
        params.put("lcid", lcid);
        params.put("unLabelId", unLabelId);
        params.put("uid", uid);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

}
