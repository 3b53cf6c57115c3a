/*
 * Typed for a MsgSession payload, and also exposes a public session field, null until assigned.
 */
package com.dallevex.nimo.event;

import com.duowan.NimoStreamer.MsgSession;

/**
 * Description : 会话信息的更新
 */

public class MsgSessionNewEvent extends EventCenter<MsgSession> {
    public MsgSession session;
}
