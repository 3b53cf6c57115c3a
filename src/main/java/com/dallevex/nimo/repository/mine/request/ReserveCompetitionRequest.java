/*
 * Reserves one competition by sending its id under the key scheduleId, together with the account
 * base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 描述：预约赛事事件
 */
public class ReserveCompetitionRequest extends AccountBaseRequest{

    /**
     * 赛事Id
     */
    public long competitionId;

    public ReserveCompetitionRequest(long competitionId){
        this.competitionId = competitionId;
    }


    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // Keyed scheduleId like the refresh and scroll requests.
        params.put("scheduleId", competitionId);
    }
}
