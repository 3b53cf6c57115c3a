/*
 * Groups the constant sets that the payment code uses for results: numeric pay result codes,
 * purchase stages, fixed message strings and result states. Each set is a nested annotation type
 * whose members are int or String constants. No methods or state are involved.
 */
package com.dallevex.nimo.libpayment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Results {

    /**
     * With SOURCE retention the annotation itself is gone after compilation. Only the constants
     * reach runtime, and as compile-time constants they are copied into each caller, so a changed
     * value takes effect only once callers are recompiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayResultCode {
        /**
         * 支付成功
         */
        int SUCCESS = 200;

        /**
         * 还在支付中，还未知结果
         */
        int PENDDING = 101;

        /**
         * 支付失败，由服务器返回
         */
        int BUSINESS_ERROR = 201;

        /**
         * 第三方返回错误
         */
        int SUPPLIER_ERROR = 202;

        /**
         * 第三方未返回结果
         */
        int BUSSINESS_ORDERID_MISSING = 203;

    }

    /**
     * Stages are numbered 1 to 3 in the order a purchase moves through them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
        /**
         * 构造订单前阶段
         */
        int ORDERING = 1;

        /**
         * 构造订单后，但未完成服务器校验的阶段
         */
        int PURCHASING = 2;

        /**
         * 购买成功的阶段
         */
        int PURCHASED = 3;
    }

    /**
     * Each value is an English message, while the Javadoc above it gives the meaning in Chinese.
     * Callers that compare messages must match the exact text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayMessage {
        /**
         * 未查到订单
         */
        String NOT_PURCHASE = "not purchase";

        /**
         * 购买出错
         */
        String PURCHASE_ERROR = "purchase with error";

        /**
         * 无订单payload
         */
        String PAYLOAD_IS_NULL = "develop payload is null";

        /**
         * 货币化订单获取token错误或者超时
         */
        String ORDER_GET_TOKEN_ERROR = "ordered get token occur errors";

        /**
         * 货币化订单在服务器出错
         */
        String ORDER_IN_SERVER_ERROR = "ordered in server occur errors";

        /**
         * 货币化订单获取后台状态错误或者超时
         */
        String ORDER_STATUS_ERROR = "query order status error or timeout";

        /**
         * 货币化订单在后台支付中
         */
        String ORDER_STATUS_PENDING = "query order status pending";

        /**
         * sdk 返回订单状态为 pending
         */
        String ORDER_SDK_PENDING = "play sdk status pending";

        /**
         * 无法从服务器查询到sku
         */
        String SKU_NOT_EXIST = "can not query sku from server";

        /**
         * 无法从服务器查询到sku offer 对应的token
         */
        String SKU_OFFER_TOKEN_NOT_EXIST = "can not query sku offer token from server";

        /**
         * sku 查询出错
         */
        String SKU_QUERY_ERROR = "sku queried error";

        /**
         * 无法连接上 billing 服务
         */
        String BILLING_ERROR = "start billing service error";

        /**
         * billing 服务不可用
         */
        String BILLING_SERVICE_UNAVAILABLE = "billing service unavailable";
    }

    /**
     * Values 4 to 6 follow PurchaseState's 1 to 3, so a state from one set never equals a state
     * from the other.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayResultState {
        /**
         * 不明确
         */
        int UNCHECKING = 4;
        /**
         * 结束
         */
        int COMPLETED = 5;

        /**
         * 不明
         */
        int UNSPECIFIED = 6;
    }
}
