package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 佣金明细的一页：总条数与本页记录
 */
public class CommissionDetailsDataBean implements Serializable {

    private int limit;
    private List<CommissionDetailsBean> commissionDetailsBeans;

    public int getLimit() {
        return limit;
    }

    public List<CommissionDetailsBean> getCommissionDetailsBeans() {
        return commissionDetailsBeans;
    }
}
