package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.entity.transdown.ActivityTaskBean;

/**
 * Proxied answer to an activity task request: the task in data.
 */
public class ActivityTaskRsp {

    private ActivityTaskBean data;

    public ActivityTaskBean getData() {
        return data;
    }
}
