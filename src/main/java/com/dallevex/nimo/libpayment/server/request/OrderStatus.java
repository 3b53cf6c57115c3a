/*
 * Order status codes the server reports: processing, processed but awaiting notification, and
 * succeeded.
 */
package com.dallevex.nimo.libpayment.server.request;

public @interface OrderStatus {

    /**
     * 订单正在处理中
     */
    int ORDERING = 100;

    /**
     * 订单已被处理，但到账需要对方同步通知
     */
    int PENDDING = 101;

    /**
     * 订单处理成功
     */
    int SUCCESS = 102;

}
