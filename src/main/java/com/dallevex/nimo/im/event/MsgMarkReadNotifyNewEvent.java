/*
 * Carries the mark-read notice that ReceiveMsgHandler decodes for message type 1700 and posts.
 */
package com.dallevex.nimo.im.event;

import com.calnorel.wup.msgcenterstruct.MsgMarkReadNotify;

/**
 * 新消息已读 标记
 */
public class MsgMarkReadNotifyNewEvent {
    public MsgMarkReadNotify markReadNotify;

    public MsgMarkReadNotifyNewEvent() {
    }
}
