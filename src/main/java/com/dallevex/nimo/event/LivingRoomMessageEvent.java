/*
 * Room message notice that adds roomMessageType, left at 0 by the constructor, and createTime,
 * stamped in wall-clock milliseconds.
 */
package com.dallevex.nimo.event;

/**
 * 直播间消息通知
 */
public class LivingRoomMessageEvent<T> extends AbsNotice<T> {

    public LivingRoomMessageEvent(int messageType, T data) {
        super(messageType, data);
    }

    //直播间中的消息类型
    public int roomMessageType;
    //创建时间戳
    public long createTime = System.currentTimeMillis();
}
