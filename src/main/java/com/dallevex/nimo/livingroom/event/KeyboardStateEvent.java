/*
 * EventCenter subclass with a Boolean payload. Both constructors only forward the event code and
 * optional flag to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class KeyboardStateEvent extends EventCenter<Boolean> {
    public KeyboardStateEvent(int eventCode) {
        super(eventCode);
    }

    public KeyboardStateEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
