package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.jce.MsgMarkReadNotify;

public class MsgMarkReadNotifyNewEvent {
    /**
     * Null until a caller assigns it; there is no constructor to require it.
     */
    public MsgMarkReadNotify notify;
}
