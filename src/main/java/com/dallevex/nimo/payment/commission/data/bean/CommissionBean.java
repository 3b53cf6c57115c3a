/*
 * Serializable wrapper holding a single CommissionFlowBean, with a getter and setter for it.
 */
package com.dallevex.nimo.payment.commission.data.bean;

import java.io.Serializable;

public class CommissionBean implements Serializable {
    private CommissionFlowBean flow;

    public CommissionFlowBean getFlow() {
        return flow;
    }

    public void setFlow(CommissionFlowBean flow) {
        this.flow = flow;
    }
}
