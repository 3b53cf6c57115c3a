package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 宝石兑换佣金的流程：状态（0 无、1 审核中、4 已审核，其它为失败）、消耗的宝石、奖励、所得佣金与兑换时间
 */
public class CommissionFlowBean implements Serializable {

    private int status;
    private double gemAmount;
    private double bonus;
    private double commissionAmount;
    private long consumeTime;
    private long updateTime;
    private int userType;

    public int getStatus() {
        return status;
    }

    public double getGemAmount() {
        return gemAmount;
    }

    public double getBonus() {
        return bonus;
    }

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public long getConsumeTime() {
        return consumeTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserType() {
        return userType;
    }
}
