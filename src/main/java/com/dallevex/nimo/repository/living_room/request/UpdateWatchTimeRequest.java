/*
 * Watch time update request. timestamp and time come from the constructor and are added as numbers
 * after the parent's account parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class UpdateWatchTimeRequest extends AccountBaseRequest{
    long timestamp;// 时间戳
    int time;

    public UpdateWatchTimeRequest(long timestamp, int time) {
        this.timestamp = timestamp;
        this.time = time;
    }

    @Override
    protected void putParams(Map<String, Object> objectMap) {
        super.putParams(objectMap);
        objectMap.put("timestamp", timestamp);
        objectMap.put("time", time);
    }
}
