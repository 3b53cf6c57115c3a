/*
 * Payment failure event whose constructor sets only errorCode; payStatus stays 0 until
 * setPayStatus is called. Neither setter checks its value against the ERROR_CODE constants.
 */
package com.dallevex.nimo.event;

/**
 * 礼物购买失败事件
 */
public class GiftPayError {

    public static final int ERROR_CODE_1 = 1;

    public static final int ERROR_CODE_2 = 2;

    public static final int ERROR_CODE_3 = 3;

    public static final int ERROR_CODE_4 = 4;
    public GiftPayError(int code) {
        errorCode = code;
    }

    //支付状态
    private int payStatus;

    //错误信息类型
    private int errorCode;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
