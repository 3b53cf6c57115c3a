/*
 * A Boolean-typed EventCenter subclass; each constructor requires an event type.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class VideoQualityEvent extends EventCenter<Boolean>{
    public VideoQualityEvent(int eventType) {
        super(eventType);
    }
    public VideoQualityEvent(int arg1,Boolean arg2) {
        super(arg1,arg2);
    }
}
