/*
 * Carries the session-delete notice that ReceiveMsgHandler decodes for message type 1705 and
 * posts.
 */
package com.dallevex.nimo.im.event;

import com.calnorel.wup.msgcenterstruct.SessionDelNotify;

/**
 * 会话被删除
 */
public class MsgSessionDelEvent {
    public SessionDelNotify sessionDelNotify;

    public MsgSessionDelEvent() {
    }
}
