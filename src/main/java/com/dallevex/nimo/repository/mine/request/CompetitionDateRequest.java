/*
 * Requests a page of competition calendar entries from a given timestamp, sending currentTime and
 * pageSize with the account base parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 描述：赛事日历接口
 */

public class CompetitionDateRequest extends AccountBaseRequest {

    /**
     * 当前时间戳
     */
    public long currentTime;
    /**
     * 分页长度
     */
    public int pageSize;

    public CompetitionDateRequest(long currentTime, int pageSize){
        this.currentTime = currentTime;
        this.pageSize = pageSize;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        // currentTime goes out under its own name, whereas the other competition requests send
        // their id under scheduleId.
        params.put("currentTime", currentTime);
        params.put("pageSize", pageSize);
    }
}
