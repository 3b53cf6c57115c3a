/*
 * An EventCenter subclass typed to Long. Its constructors hand the parent nothing, an event type,
 * or an event type plus a Long.
 */
package com.dallevex.nimo.livingroom.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LotteryDialogCountDownEvent extends EventCenter<Long>{
    public LotteryDialogCountDownEvent() {
    }

    public LotteryDialogCountDownEvent(int eventType) {
        super(eventType);
    }
    public LotteryDialogCountDownEvent(int arg1,Long arg2) {
        super(arg1,arg2);
    }
}
