/*
 * Typed payload notice with a creation timestamp and a second type code, messageType2, which stays
 * 0 unless a caller sets it.
 */
package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.common.websocket.bean.notice.AbsNotice;

public class LivingRoomMessageEvent<T> extends AbsNotice<T>{
    public long createTime = System.currentTimeMillis();
    public int messageType2= 0;

    public LivingRoomMessageEvent(int messageType, T userToken) {
        super(messageType, userToken);
    }
}
