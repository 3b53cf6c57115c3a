/*
 * Serializable reward tier with public fields; exchangeRate is kept as a string while the other
 * four values are ints.
 */
package com.dallevex.nimo.entity.common;

import java.io.Serializable;

/**
 * Des:奖励
 */
public class ActivityRewardBean implements Serializable {
    public int awardStage;  //档位
    public int uniqueUser;  //最少人邀
    public int prize;       //获得奖励
    public int integral;       //分享一次奖励的积分
    public String exchangeRate;       //汇率
}
