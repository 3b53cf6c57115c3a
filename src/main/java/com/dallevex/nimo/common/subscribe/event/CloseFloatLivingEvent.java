/*
 * Event object carrying an integer type, set only at construction.
 */
package com.dallevex.nimo.common.subscribe.event;

public class CloseFloatLivingEvent {

    public int type;

    public CloseFloatLivingEvent(int type) {
        this.type = type;
    }
}
