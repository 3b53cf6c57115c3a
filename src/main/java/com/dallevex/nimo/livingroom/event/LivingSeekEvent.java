/*
 * An EventCenter subclass typed to Integer. Its three constructors pass the parent nothing, an
 * event type, or an event type together with an Integer.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingSeekEvent extends EventCenter<Integer> {
    public LivingSeekEvent() {
    }

    public LivingSeekEvent(int eventType) {
        super(eventType);
    }
    public LivingSeekEvent(int arg1,Integer arg2) {
        super(arg1,arg2);
    }
}
