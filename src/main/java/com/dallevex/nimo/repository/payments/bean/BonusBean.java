package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 一次佣金奖励：生效的起止时间（含两端）与奖励百分比
 */
public class BonusBean implements Serializable {

    private long effectiveStartTime;
    private long effectiveEndTime;
    private int amount;

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public int getAmount() {
        return amount;
    }
}
