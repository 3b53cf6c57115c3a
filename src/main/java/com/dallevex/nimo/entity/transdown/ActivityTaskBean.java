package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * A fragment task of an activity, pushed when the task can be claimed (openStatus 1): which task
 * (taskId 1 to 8) of which activity, the reward it gives, and the keys the claim request sends
 * back.
 */
public class ActivityTaskBean extends BaseTransDownPacketRsp implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private long activityId;
    private int taskId;
    private long udbId;
    private String cacheKey;
    private int rewardValue;
    private int openStatus;

    public long getId() {
        return id;
    }

    public long getActivityId() {
        return activityId;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUdbId() {
        return udbId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public int getOpenStatus() {
        return openStatus;
    }
}
