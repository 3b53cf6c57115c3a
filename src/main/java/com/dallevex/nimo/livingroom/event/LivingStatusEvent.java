/*
 * An EventCenter subclass typed to LivingRoomBean. Its constructors forward either nothing, an
 * event type, or an event type with a LivingRoomBean to the parent.
 */
package com.dallevex.nimo.livingroom.event;

import com.dallevex.nimo.livingroom.bean.LivingRoomBean;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingStatusEvent extends EventCenter<LivingRoomBean> {
    public LivingStatusEvent() {
    }

    public LivingStatusEvent(int eventType) {
        super(eventType);
    }
    public LivingStatusEvent(int arg1,LivingRoomBean arg2) {
        super(arg1,arg2);
    }
}
