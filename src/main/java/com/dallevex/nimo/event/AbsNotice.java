/*
 * Abstract generic holder that pairs an int message type with a typed payload, both set by the
 * constructor; subclasses add their own fields, and the public timestamp stays 0 until a caller
 * assigns it.
 */
package com.dallevex.nimo.event;

/**
 * 基础消息通知封装类
 */
public abstract class AbsNotice<T> {

    //事件时间戳
    public long timestamp;
    //消息数据
    protected T data;
    //消息类型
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
