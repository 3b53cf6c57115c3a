/*
 * Stores an int event type and an untyped Object payload, both assigned only in the constructor.
 */
package com.dallevex.nimo.event;

public class YearDoorCheckinEvent<T> {
    private Object payload;
    private int eventType;


    public YearDoorCheckinEvent(int eventType, Object payload) {
        this.payload = payload;
        this.eventType = eventType;
    }


}
