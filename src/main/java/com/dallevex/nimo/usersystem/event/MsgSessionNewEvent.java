/*
 * EventCenter event typed on MsgSession that also declares a public MsgSession field of its own.
 */
package com.dallevex.nimo.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.duowan.NimoStreamer.MsgSession;

/**
 * 新会话消息通知
 */

public class MsgSessionNewEvent extends EventCenter<MsgSession> {

    public MsgSession session;

}
