/*
 * An Integer-typed EventCenter subclass; its constructors forward nothing, an event type, or an
 * event type plus an Integer.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class ShareRemindEvent extends EventCenter<Integer>{
    public ShareRemindEvent() {
    }

    public ShareRemindEvent(int eventType) {
        super(eventType);
    }
    public ShareRemindEvent(int arg1,Integer arg2) {
        super(arg1,arg2);
    }
}
