package com.dallevex.nimo.repository.payments.bean;

/**
 * 订单状态
 */
public @interface OrderStatus {

    /**
     *订单创建中...
     */
    int ORDERING = 100;

    /**
     * 订单待支付
     */
    int PENDDING = 101;

    /**
     * 订单支付成功
     */
    int SUCCESS = 102;
}
