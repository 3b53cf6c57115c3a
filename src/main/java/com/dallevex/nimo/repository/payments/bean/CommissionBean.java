/*
 * Wraps a single CommissionFlowBean with a getter and a setter; the flow is null until setFlow is
 * called.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

/**
 * 提现查询接口获取到的计费流程
 */
public class CommissionBean implements Serializable {

    /**
     * 计费流程
     */
    private CommissionFlowBean flow;

    public CommissionFlowBean getFlow() {
        return flow;
    }

    public void setFlow(CommissionFlowBean flow) {
        this.flow = flow;
    }
}
