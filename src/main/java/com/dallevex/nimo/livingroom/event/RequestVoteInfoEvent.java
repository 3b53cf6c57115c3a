/*
 * A Long-typed EventCenter subclass with no no-argument constructor, so an event type is always
 * supplied.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class RequestVoteInfoEvent extends EventCenter<Long>{
    public RequestVoteInfoEvent(int eventType) {
        super(eventType);
    }
    public RequestVoteInfoEvent(int arg1,Long arg2) {
        super(arg1,arg2);
    }
}
