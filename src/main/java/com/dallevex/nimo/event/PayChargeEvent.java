package com.dallevex.nimo.event;

/**
 * Tells the open pages that a payment finished: code 1 a success, 2 a failure or cancel.
 */
public class PayChargeEvent {
    private final int code;

    public PayChargeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
