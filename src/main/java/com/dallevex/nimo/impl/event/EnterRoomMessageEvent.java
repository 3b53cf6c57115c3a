/*
 * Notice for room-entry messages that records the wall-clock time in milliseconds when it is
 * created.
 */
package com.dallevex.nimo.impl.event;

import com.dallevex.nimo.impl.notice.AbsNotice;

public class EnterRoomMessageEvent <T> extends AbsNotice <T> {

    public long timestamp = System.currentTimeMillis();

    public EnterRoomMessageEvent(int messageType, T data) {
        super(messageType,data);
    }

}
