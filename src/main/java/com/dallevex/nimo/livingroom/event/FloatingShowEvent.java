/*
 * EventCenter subclass with a Boolean payload. Its constructors forward the event code and
 * optional flag to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class FloatingShowEvent extends EventCenter<Boolean> {

    public FloatingShowEvent(int eventCode) {
        super(eventCode);
    }

    public FloatingShowEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
