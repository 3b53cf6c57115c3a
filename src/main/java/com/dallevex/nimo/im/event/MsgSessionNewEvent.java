/*
 * Carries a session that ReceiveMsgHandler decodes for message type 1701 or 1702 and posts on the
 * event bus.
 */
package com.dallevex.nimo.im.event;

import com.dallevex.nimo.event.EventCenter;
import com.duowan.NimoStreamer.MsgSession;

/**
 * 新Session
 */
public class MsgSessionNewEvent extends EventCenter<MsgSession> {
    public MsgSession session;

    public MsgSessionNewEvent() {
    }
}
