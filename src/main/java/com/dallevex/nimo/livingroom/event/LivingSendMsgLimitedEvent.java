/*
 * An EventCenter subclass typed to Integer. Its constructors forward nothing, an event type, or an
 * event type plus an Integer, which, being boxed, may be null.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingSendMsgLimitedEvent extends EventCenter<Integer>{
    public LivingSendMsgLimitedEvent() {
    }

    public LivingSendMsgLimitedEvent(int eventType) {
        super(eventType);
    }
    public LivingSendMsgLimitedEvent(int arg1,Integer arg2) {
        super(arg1,arg2);
    }
}
