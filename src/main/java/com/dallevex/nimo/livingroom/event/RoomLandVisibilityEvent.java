/*
 * A Boolean-typed EventCenter subclass whose two constructors each require an event type.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class RoomLandVisibilityEvent extends EventCenter<Boolean>{
    public RoomLandVisibilityEvent(int eventType) {
        super(eventType);
    }
    public RoomLandVisibilityEvent(int arg1,Boolean arg2) {
        super(arg1,arg2);
    }
}
