/*
 * Event that hands an event code and a Boolean payload to the EventCenter constructor.
 */
package com.dallevex.nimo.event;

public class UpdateAppEvent extends EventCenter<Boolean> {

    public UpdateAppEvent(int eventCode, Boolean initData) {
        super(eventCode, initData);
    }
}
