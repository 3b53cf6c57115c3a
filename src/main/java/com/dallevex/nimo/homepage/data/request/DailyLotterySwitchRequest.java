package com.dallevex.nimo.homepage.data.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

/**
 * Asks for the switch of one lottery activity.
 */
public class DailyLotterySwitchRequest extends BaseAccountRequest {

    private int activityId;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("activityId", activityId);
    }
}
