/*
 * EventCenter typed for a PublicMessage; its one constructor takes only an event code.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.PublicMessage;

public class PublicMessageEvent extends EventCenter<PublicMessage> {
    public PublicMessageEvent(int eventCode) {
        super(eventCode);
    }
}
