/*
 * EventCenter event without payload, typed on Void; the caller chooses the event code, and any
 * data passed can only be null.
 */
package com.dallevex.nimo.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class UserInfoChangedEvent extends EventCenter<Void> {
    public UserInfoChangedEvent(int eventCode) {
        super(eventCode);
    }

    public UserInfoChangedEvent(int eventCode, Void data) {
        super(eventCode, data);
    }
}
