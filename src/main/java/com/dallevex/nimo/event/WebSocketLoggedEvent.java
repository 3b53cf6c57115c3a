/*
 * Always built with event code 0x3 and a Void payload, so it carries no data.
 */
package com.dallevex.nimo.event;

public class WebSocketLoggedEvent extends EventCenter<Void> {
    public WebSocketLoggedEvent() {
        super(0x3);
    }
}
