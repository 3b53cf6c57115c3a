/*
 * Event-bus event carrying an event code and an optional Boolean payload, built through the three
 * EventCenter constructors.
 */
package com.dallevex.nimo.common.update.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class UpdateAppEvent extends EventCenter<Boolean> {
    public UpdateAppEvent() {
        super();
    }

    public UpdateAppEvent(int eventCode) {
        super(eventCode);
    }

    public UpdateAppEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }
}
