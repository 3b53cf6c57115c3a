/*
 * A PublicMessage-typed EventCenter subclass whose only constructor takes an event type; no
 * constructor here accepts a PublicMessage.
 */
package com.dallevex.nimo.livingroom.event;

import com.dallevex.nimo.livingroom.bean.PublicMessage;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class PublicMessageEvent extends EventCenter<PublicMessage> {
    public PublicMessageEvent(int eventType) {
        super(eventType);
    }
}
