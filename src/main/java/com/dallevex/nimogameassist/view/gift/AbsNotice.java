/*
 * Generic base for notices that carry a typed payload and an int message type. The public
 * timestamp stays zero unless a caller sets it.
 */
package com.dallevex.nimogameassist.view.gift;

public abstract class AbsNotice<T> {

    protected T data;

    public long timestamp;

    public int messageType;

    public AbsNotice(int messageType, T data) {
        this.data = data;
        this.messageType = messageType;
    }

    public T getData() {
        return this.data;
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
