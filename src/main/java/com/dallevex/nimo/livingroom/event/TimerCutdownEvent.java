/*
 * Carries one boolean, set by the only constructor.
 */
package com.dallevex.nimo.livingroom.event;

public class TimerCutdownEvent {
    public boolean countdownRunning;
    public TimerCutdownEvent(boolean countdownRunning) {
        this.countdownRunning = countdownRunning;
    }
}
