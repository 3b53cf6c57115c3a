/*
 * A String-typed EventCenter subclass whose constructors pass their arguments straight to the
 * parent.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingVoteEvent extends EventCenter<String>{
    public LivingVoteEvent() {
    }

    public LivingVoteEvent(int eventType) {
        super(eventType);
    }
    public LivingVoteEvent(int arg1,String arg2) {
        super(arg1,arg2);
    }
}
