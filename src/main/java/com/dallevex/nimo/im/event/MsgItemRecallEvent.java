/*
 * Carries the picture-message recall notice that ReceiveMsgHandler decodes for message type 1704
 * and posts on the event bus.
 */
package com.dallevex.nimo.im.event;

import com.dallevex.nimo.event.EventCenter;
import com.calnorel.wup.msgcenterstruct.PictureMsgIllegalRecallNotice;

/**
 * 某一条消息被撤回
 */
public class MsgItemRecallEvent extends EventCenter<PictureMsgIllegalRecallNotice> {
    public PictureMsgIllegalRecallNotice notice;

    public MsgItemRecallEvent() {
    }
}
