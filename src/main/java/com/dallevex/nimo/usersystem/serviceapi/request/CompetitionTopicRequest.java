/*
 * Request for competition topics that extends BaseRequest directly. Its map holds just type,
 * languageId, udbUserId and scheduleId, with no token, lcid or region. Unset values are sent as 0.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class CompetitionTopicRequest extends BaseRequest {

    private int languageId;

    /**
     * 查询类型
     */
    private int type;
    private long udbUserId;
    private long scheduleId;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * Overrides BaseRequest's getType, so the query type stored here is also what any code reading
     * getType receives.
     */
    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Builds a fresh map on each call from the current field values.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("languageId", languageId);
        params.put("udbUserId", udbUserId);
        params.put("scheduleId", scheduleId);
        return params;
    }

    /**
     * Key type 1, matching the account requests.
     */
    @Override
    public int getKeyType() {
        return 1;
    }
}
