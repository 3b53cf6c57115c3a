/*
 * Sends two values fixed in the constructor, copied unchanged into the account request's
 * parameters under "timestamp" and "time".
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

public class UpdateWatchTimeRequest extends BaseAccountRequest {

    /**
     * Both fields are package-private with no setters, so after construction only code in this
     * package can change them.
     */
    long timestamp;

    int time;

    public UpdateWatchTimeRequest(long timestamp, int time) {
        this.timestamp = timestamp;
        this.time = time;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("timestamp", timestamp);
        params.put("time", time);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
