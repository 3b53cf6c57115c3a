/*
 * Response envelope for DailyLotteryService.loadActivityReward, holding a result code, the reward
 * data and a message.
 */
package com.dallevex.nimo.repository.home.bean;

import com.dallevex.nimo.entity.common.ActivityRewardBean;

public class ActivityRewardResponse {

    public int code;
    public ActivityRewardBean data;
    public String message;

}
