/*
 * Carries five string fields for a new-user A/B test report and flattens them into a parameter map
 * for the BaseRequest networking layer. Setters fill the fields, toMap copies each under its own
 * field name, and getKeyType returns a fixed value.
 */
package com.dallevex.nimo.repository.home.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AbTestNewUserReportRequest extends BaseRequest {

    private String groups;
    private String countryCode;
    private String lcid;
    private String unLabelId;
    private String uid;

    public String getCountryCode() {
        return countryCode;
    }

    public String getGroups() {
        return groups;
    }

    public String getLcid() {
        return lcid;
    }

    public String getUid() {
        return uid;
    }

    public String getUnLabelId() {
        return unLabelId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnLabelId(String unLabelId) {
        this.unLabelId = unLabelId;
    }

    @Override
    public Map<String, Object> toMap() {
        // Every field is put even when null, so the map always holds all five keys; HashMap
        // accepts null values, and its iteration order is not defined.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("groups", groups);
        dataMap.put("countryCode", countryCode);
        dataMap.put("lcid", lcid);
        dataMap.put("unLabelId", unLabelId);
        dataMap.put("uid", uid);
        return dataMap;
    }

    @Override
    public int getKeyType() {
        // A constant 1, whereas ReJoinRequest returns 2.
        return 1;
    }
}
