/*
 * Raw EventCenter subclass whose constructors pass an event code, and optionally a Boolean
 * payload, straight to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class BarrageEvent extends EventCenter {

    public BarrageEvent(int eventCode) {
        super(eventCode);
    }

    public BarrageEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
