/*
 * Contract for chat messages: an id, a send or receive time, untyped content, an integer flag and
 * a send or receive status from IMessageStatus.
 */
package com.dallevex.nimogameassist.msg.im;

public interface IMessage {
    long getMsgId();
    /**
     * 消息的发送/接收时间
     */
    long  getTime();

    /**
     * 消息的内容
     */
    Object getContent();

    int  getFlag();

    /**
     * 发送/接收消息的状态
     */
     IMessageStatus getStatus();

    public enum IMessageStatus {
        CREATE,
        SEND_ING,
        SEND_SUCCESS,
        SEND_FAILED,
        SEND_ERROR,
        RECEIVE_SUCCESS,
        RECEIVE_FAILED,
        RECEIVE_ERROR
    }

    enum IMessageType { // 消息类型
        EVENT,
        MY_TEXT, // 文本
        OTHER_TEXT, // 文本
    }

}
