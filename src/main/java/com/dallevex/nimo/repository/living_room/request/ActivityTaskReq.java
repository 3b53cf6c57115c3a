/*
 * Request object for an activity task call. Callers fill the five fields through setters, and
 * toMap turns them into the parameter map the network layer sends. It reports key type 0 and false
 * for requiredEncode, and adds a fixed product value to each map it builds.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ActivityTaskReq extends BaseRequest {

    private long id;

    private long activityId;

    private int taskId;

    private long udbId;

    private String cacheKey;

    public long getActivityId() {
        return activityId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getId() {
        return id;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on every call, so setter calls made after one toMap show up in
        // the next map. cacheKey goes in unchanged and stays a null entry if it was never set.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("activityId", activityId);
        map.put("taskId", taskId);
        map.put("udbId", udbId);
        map.put("cacheKey", cacheKey);
        // product is always the literal android, whatever the fields hold.
        map.put("product", "android");
        return map;
    }
}
