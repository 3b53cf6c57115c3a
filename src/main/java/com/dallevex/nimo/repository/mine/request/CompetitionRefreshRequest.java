/*
 * Requests a page of competition calendar data around an anchor competition id, sending it with a
 * page size.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 描述：赛事日历拉取下拉刷新数据
 */
public class CompetitionRefreshRequest extends AccountBaseRequest{
    /**
     * 锚点
     */
    public long competitionId;
    /**
     * 分页大小
     */
    public int pageSize;

    public CompetitionRefreshRequest(long competitionId, int pageSize){
        this.competitionId = competitionId;
        this.pageSize = pageSize;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // The competitionId field is sent under the key scheduleId, not competitionId.
        params.put("scheduleId", competitionId);
        params.put("pageSize", pageSize);
    }
}
