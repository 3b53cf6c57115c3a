/*
 * Paging request that moves from a schedule id in the direction given by upOrDown, with a page
 * size.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class CompetitionScrollRequest extends BaseAccountRequest {

    public long scheduleId;
    public int pageSize;
    public int upOrDown;

    /**
     * The argument order is scheduleId, upOrDown, pageSize, which differs from the field order.
     * Mixing up the two ints still compiles.
     */
    public CompetitionScrollRequest(long scheduleId, int upOrDown, int pageSize) {
        this.upOrDown = upOrDown;
        this.scheduleId = scheduleId;
        this.pageSize = pageSize;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("upOrDown", upOrDown);
        params.put("scheduleId", scheduleId);
        params.put("pageSize", pageSize);
    }
}
