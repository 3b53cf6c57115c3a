/*
 * Notice for live-room messages. The constructor copies messageType into type, msgType and code.
 * timestamp records the creation time in milliseconds, which FoldBaseMrg.canShowAt compares with
 * the current time.
 */
package com.dallevex.nimo.impl.event;

import com.dallevex.nimo.impl.notice.AbsNotice;

/**
 * @description 主播直播间留言
 */
public class LivingRoomMessageEvent<T> extends AbsNotice <T> {

    public int type;
    public long timestamp = System.currentTimeMillis();

    public int msgType;

    public int code;

    public LivingRoomMessageEvent(int messageType, T data){
        super(messageType,data);
        this.type = messageType;
        this.msgType = messageType;
        this.code = messageType;
    }

    public Object getNotice() {
        return getData();
    }

}
