/*
 * Abstract base holding a typed payload and an int message type, both set by the constructor, plus
 * a public timestamp field the constructor leaves at 0.
 */
package com.dallevex.nimo.common.websocket.bean.notice;

public abstract class AbsNotice<T>  {
    public long timestamp;
    protected T data;
    public int messageType;

    public AbsNotice(int messageType, T data) {
        this.data = data;
        this.messageType = messageType;
    }

    public T getData() {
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
