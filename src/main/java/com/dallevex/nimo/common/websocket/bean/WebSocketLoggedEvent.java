/*
 * Payload-free EventCenter event, fixed to code 3.
 */
package com.dallevex.nimo.common.websocket.bean;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class WebSocketLoggedEvent extends EventCenter<Void> {

    public WebSocketLoggedEvent() {
        super(3);
    }
}
