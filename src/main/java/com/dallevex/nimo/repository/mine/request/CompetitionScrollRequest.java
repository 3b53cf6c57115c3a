/*
 * Like CompetitionRefreshRequest, but adds an upOrDown direction value to the id and page size.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 描述：赛事日历拉取上拉加载数据
 */
public class CompetitionScrollRequest extends AccountBaseRequest {

    /**
     * 下拉或上拉
     */
    public int upOrDown;
    /**
     * 锚点
     */
    public long competitionId;
    /**
     * 分页大小
     */
    public int pageSize;

    /**
     * The constructor takes id, direction, then size, which differs from the field order. Since
     * upOrDown and pageSize are both int, swapping them still compiles.
     */
    public CompetitionScrollRequest(long competitionId, int upOrDown, int pageSize){
        this.upOrDown = upOrDown;
        this.competitionId = competitionId;
        this.pageSize = pageSize;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("upOrDown", upOrDown);
        // competitionId is sent under the key scheduleId.
        params.put("scheduleId", competitionId);
        params.put("pageSize", pageSize);
    }
}
