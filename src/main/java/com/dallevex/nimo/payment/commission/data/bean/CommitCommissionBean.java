/*
 * A serializable type with no fields, used as the result type when CommissionEditHelper submits a
 * withdrawal.
 */
package com.dallevex.nimo.payment.commission.data.bean;

import java.io.Serializable;

/**
 * 提交佣金提现金额
 *
 */
public class CommitCommissionBean implements Serializable {
    private static final long serialVersionUID = 6906942924717585483L;
}
