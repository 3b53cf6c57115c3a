/*
 * Server result codes for order and payment calls, declared as int constants on an annotation with
 * SOURCE retention, so the annotation is absent from compiled classes while the constants stay
 * usable. The 31 codes cover every value from 100 (OK) to 130 exactly once, so each number maps to
 * one name. Constants are listed alphabetically, not numerically.
 */
package com.dallevex.nimo.libpayment.server;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderResponse {
    int BALANCE_NOT_ENOUGH = 126; // 余额不足
    int BLACKLIST_REFUSE = 102; // 账号至今行惩戒，禁止游戏充值
    int CHARGE_CANCELED = 129; // 充值已取消
    int COIN_ALREADY_ORDER = 125; // 虎牙币兑换已提交
    int COIN_DEALER_RECHARGE_LIMIT = 123;
    int COUPON_HAS_USED = 124; // 旺卡已使用
    int ERROR = 110; // 程序原因引起的错误
    int EXCHANGE_LIMIT = 127;
    int EXCHANGE_RATE = 114;
    int FIRST_CHARGE_CANCELED = 128; // 首充已取消
    int GOOGLE_ERROR = 121;
    int GOOGLE_ITEM_ALREADY_OWNED = 122;
    int GOOGLE_ITEM_UNAVAILABLE = 120;
    int GOOGLE_PURCHASE_NOT_SUPPORT = 118;
    int GOOGLE_SERVICE_DISCONNECTED = 119;
    int GOOGLE_SERVICE_TIMEOUT = 117;
    int INVALID_REQUEST = 115;
    int LOGIN_INVALID = 116;
    int OK = 100;
    int ORDER_ERROR = 101;

    int PARAM_ERROR = 108;
    int PAY_OUTDATE = 111;
    int PAY_SERVICE_UNAVAILABLE = 112; // 充值维护中
    int QUERY_SKU_ERROR = 103; // 查询sku失败
    int REQUEST_FREQUENTLY = 109;
    int RISK_USER = 130; // 风险用户
    int SERVER_ERROR = 105;
    int SERVER_VERIFY_FAILED = 107;
    int SKU_INVALID = 104; // 商品不存在或者已下架
    int TOKEN_ERROR = 106;
    int USER_CANCELED = 113;

}
