/*
 * Holds a payment error code fixed at construction, plus an extra code that stays zero until
 * setExtraCode is called.
 */
package com.dallevex.nimo.gift.event;

public class GiftPayError {
    private int code;
    private int extraCode;

    public GiftPayError(int code) {
        this.code = code;
    }

    public int getExtraCode() {
        return this.extraCode;
    }

    public int getCode() {
        return this.code;
    }

    public void setExtraCode(int extraCode) {
        this.extraCode = extraCode;
    }
}
