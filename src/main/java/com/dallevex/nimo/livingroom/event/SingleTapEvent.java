/*
 * A Boolean-typed EventCenter subclass with an extra public tapType field.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class SingleTapEvent extends EventCenter<Boolean> {
    /**
     * Neither constructor sets tapType, so it is 0 until assigned directly.
     */
    public int tapType;
    public SingleTapEvent(int eventType) {
        super(eventType);
    }
    public SingleTapEvent(int arg1,Boolean arg2) {
        super(arg1,arg2);
    }
}
