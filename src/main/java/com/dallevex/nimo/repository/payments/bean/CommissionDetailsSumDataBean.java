package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 所选月份的佣金合计
 */
public class CommissionDetailsSumDataBean implements Serializable {

    private double amount;

    public double getAmount() {
        return amount;
    }
}
