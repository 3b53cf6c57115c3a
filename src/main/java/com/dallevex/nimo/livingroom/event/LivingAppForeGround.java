/*
 * EventCenter subclass with a Boolean payload. Its constructors forward the event code and
 * optional flag unchanged to the superclass.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingAppForeGround extends EventCenter<Boolean> {


    public LivingAppForeGround(int eventCode) {
        super(eventCode);
    }

    public LivingAppForeGround(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
