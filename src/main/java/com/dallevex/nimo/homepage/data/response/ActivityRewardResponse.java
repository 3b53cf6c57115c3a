/*
 * Plain holder for a response whose code and message come with an ActivityRewardBean payload.
 */
package com.dallevex.nimo.homepage.data.response;

import com.dallevex.nimo.entity.common.ActivityRewardBean;

public class ActivityRewardResponse {

    public int code;
    public String message;
    public ActivityRewardBean data;
}
