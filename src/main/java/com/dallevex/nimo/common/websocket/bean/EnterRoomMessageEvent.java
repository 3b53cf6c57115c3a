/*
 * Notice carrying a message type and a payload, stamped with its creation time in epoch
 * milliseconds when it is constructed.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

public class EnterRoomMessageEvent<T> extends AbsNotice<T>{
    public long createTime = System.currentTimeMillis();

    public EnterRoomMessageEvent(int messageType, T userToken) {
        super(messageType, userToken);
    }
}
