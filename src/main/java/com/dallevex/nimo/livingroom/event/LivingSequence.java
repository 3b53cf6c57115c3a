package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * An Integer-typed EventCenter subclass whose three constructors forward their arguments to the
 * parent unchanged.
 */
public class LivingSequence extends EventCenter<Integer>{
    public LivingSequence() {
    }

    public LivingSequence(int eventType) {
        super(eventType);
    }
    public LivingSequence(int arg1,Integer arg2) {
        super(arg1,arg2);
    }
}
