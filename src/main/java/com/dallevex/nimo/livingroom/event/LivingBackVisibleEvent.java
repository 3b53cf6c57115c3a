/*
 * EventCenter subclass with a Boolean payload. Both constructors hand the event code, and
 * optionally the flag, to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingBackVisibleEvent extends EventCenter<Boolean> {

    public LivingBackVisibleEvent(int eventCode) {
        super(eventCode);
    }

    public LivingBackVisibleEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
