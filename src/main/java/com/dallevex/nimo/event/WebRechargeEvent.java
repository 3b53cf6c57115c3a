package com.dallevex.nimo.event;

/**
 * Result of a recharge made in a web page: type 1 is a diamond recharge, code the page's response
 * code, success whether the purchase went through.
 */
public class WebRechargeEvent {
    private final int type;
    private final int code;
    private final boolean success;

    public WebRechargeEvent(int type, int code, boolean success) {
        this.type = type;
        this.code = code;
        this.success = success;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
