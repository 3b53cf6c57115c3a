/*
 * A Boolean-typed EventCenter subclass. Unlike most of its siblings it has no no-argument
 * constructor, so every instance is created with an event type.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingSettingVisibleEvent extends EventCenter<Boolean>{
    public LivingSettingVisibleEvent(int eventType) {
        super(eventType);
    }
    public LivingSettingVisibleEvent(int arg1,Boolean arg2) {
        super(arg1,arg2);
    }
}
