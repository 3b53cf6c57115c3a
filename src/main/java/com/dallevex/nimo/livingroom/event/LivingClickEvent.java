/*
 * EventCenter subclass with an Integer payload and three constructors: none, code only, or code
 * plus data. Each defers to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingClickEvent extends EventCenter<Integer> {

    public LivingClickEvent() {
    }

    public LivingClickEvent(int eventCode) {
        super(eventCode);
    }

    public LivingClickEvent(int eventCode, Integer data) {
        super(eventCode, data);
    }
}
