/*
 * Event-bus event whose payload is a Boolean. The optional type distinguishes one event kind from
 * another.
 */
package com.dallevex.nimo.common.task.taskapi.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class TaskEvent extends EventCenter<Boolean> {
    public TaskEvent() {
        super();
    }

    public TaskEvent(int type) {
        super(type);
    }

    public TaskEvent(int type, Boolean data) {
        super(type, data);
    }
}
