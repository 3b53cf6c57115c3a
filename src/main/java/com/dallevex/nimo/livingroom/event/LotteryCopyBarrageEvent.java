/*
 * An EventCenter subclass typed to String. Its constructors hand the parent nothing, an event
 * type, or an event type plus a String.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LotteryCopyBarrageEvent extends EventCenter<String>{
    public LotteryCopyBarrageEvent() {
    }

    public LotteryCopyBarrageEvent(int eventType) {
        super(eventType);
    }
    public LotteryCopyBarrageEvent(int arg1,String arg2) {
        super(arg1,arg2);
    }
}
