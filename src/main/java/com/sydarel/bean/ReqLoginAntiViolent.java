/*
 * Carries uid, violentToken and a list of bizAppids. The list starts as an empty ArrayList, and
 * getBizAppids returns that same list, so entries can be added to it directly. setBizAppids
 * replaces the list and accepts null.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ReqLoginAntiViolent {
    long uid;
    String violentToken;
    List<String> bizAppids = new ArrayList<>();

    public List<String> getBizAppids() {
        return bizAppids;
    }

    public long getUid() {
        return uid;
    }

    public String getViolentToken() {
        return violentToken;
    }

    public void setBizAppids(List<String> bizAppids) {
        this.bizAppids = bizAppids;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setViolentToken(String violentToken) {
        this.violentToken = violentToken;
    }
}
