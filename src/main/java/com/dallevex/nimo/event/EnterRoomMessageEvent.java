/*
 * Room-entry notice that adds createTime, stamped with wall-clock milliseconds when the object is
 * built.
 */
package com.dallevex.nimo.event;

/**
 * 进入房间通知事件
 */
public class EnterRoomMessageEvent<T> extends AbsNotice<T> {
    public EnterRoomMessageEvent(int messageType, T data) {
        super(messageType, data);
    }

    //创建时间戳
    public long createTime = System.currentTimeMillis();
}
