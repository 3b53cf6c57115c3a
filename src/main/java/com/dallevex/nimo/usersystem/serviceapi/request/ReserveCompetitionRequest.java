/*
 * Takes its schedule ID in the constructor, the only one declared, and setParams writes it under
 * "scheduleId".
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class ReserveCompetitionRequest extends BaseAccountRequest {
    public long scheduleId;

    public ReserveCompetitionRequest(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("scheduleId", this.scheduleId);
    }
}
