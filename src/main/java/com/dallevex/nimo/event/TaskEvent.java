/*
 * Event that hands an event code and a Boolean payload to the EventCenter constructor.
 */
package com.dallevex.nimo.event;

public class TaskEvent extends EventCenter<Boolean> {

    public TaskEvent(int eventCode, Boolean initData) {
        super(eventCode, initData);
    }
}
