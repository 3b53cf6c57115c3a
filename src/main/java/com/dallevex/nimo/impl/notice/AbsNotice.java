/*
 * Base holder that pairs an int message type with an untyped payload; no field uses T, and getData
 * returns Object.
 */
package com.dallevex.nimo.impl.notice;

public abstract class AbsNotice<T> {
    public int messageType;
    protected Object data;

    public AbsNotice(int messageType, Object data) {
        this.data = data;
        this.messageType = messageType;
    }

    public Object getData() {
        return data;
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public String toString() {
        return "AbsNotice{" +
                ", data=" + data +
                ", messageType=" + messageType +
                '}';
    }
}
