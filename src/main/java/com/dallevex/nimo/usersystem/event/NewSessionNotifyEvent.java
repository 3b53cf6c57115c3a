/*
 * EventCenter event with a Boolean payload whose constructors pass the event code and optional
 * value straight to EventCenter.
 */
package com.dallevex.nimo.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 新会话消息通知
 */

public class NewSessionNotifyEvent extends EventCenter<Boolean> {
    public NewSessionNotifyEvent() {
    }

    public NewSessionNotifyEvent(int eventCode) {
        super(eventCode);
    }

    public NewSessionNotifyEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
