/*
 * Paging request keyed by a time value and a page size, added to the common account fields.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class CompetitionDateRequest extends BaseAccountRequest {

    public long currentTime;
    public int pageSize;

    /**
     * Both fields are public and can change before toMap reads them.
     */
    public CompetitionDateRequest(long currentTime, int pageSize) {
        this.currentTime = currentTime;
        this.pageSize = pageSize;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("currentTime", currentTime);
        params.put("pageSize", pageSize);
    }
}
