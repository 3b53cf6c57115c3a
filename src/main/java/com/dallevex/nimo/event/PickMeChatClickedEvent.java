/*
 * Extends the raw EventCenter type; its constructors forward an event code and an optional Boolean
 * payload.
 */
package com.dallevex.nimo.event;

/**
 * Des : pick me 聊天点击事件
 */

public class PickMeChatClickedEvent extends EventCenter {

    public PickMeChatClickedEvent(int eventCode) {
        super(eventCode);
    }

    public PickMeChatClickedEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
