/*
 * Abstract event type that holds no data and has only an empty public constructor.
 */
package com.dallevex.nimo.event;

public abstract class TimerCutdownEvent {
    public TimerCutdownEvent() {
    }
}
