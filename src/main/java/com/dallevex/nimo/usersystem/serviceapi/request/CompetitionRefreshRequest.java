/*
 * Paging request keyed by a schedule id and a page size, on top of the common account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class CompetitionRefreshRequest extends BaseAccountRequest {

    public long scheduleId;
    public int pageSize;

    /**
     * The values are read when toMap runs, not at construction.
     */
    public CompetitionRefreshRequest(long scheduleId, int pageSize) {
        this.scheduleId = scheduleId;
        this.pageSize = pageSize;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("scheduleId", scheduleId);
        params.put("pageSize", pageSize);
    }
}
