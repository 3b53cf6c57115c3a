/*
 * Holds an error code, count and message. The constructor takes them in the order code, count,
 * message.
 */
package com.dallevex.nimo.livingroom.event;

public class GiftCostFailEvent {
    public String message;
    public int errorCode;
    public int count;

    public GiftCostFailEvent(int code, int count, String message) {
        this.message = message;
        this.errorCode = code;
        this.count = count;
    }
}
