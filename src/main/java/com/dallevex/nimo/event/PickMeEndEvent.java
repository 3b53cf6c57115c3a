/*
 * Carries whether the pick-me activity has ended.
 */
package com.dallevex.nimo.event;

/**
 * pick me event
 */

public class PickMeEndEvent {
    private boolean ended;

    public PickMeEndEvent(boolean end) {
        this.ended = end;
    }

    public boolean isEnded() {
        return ended;
    }
}
