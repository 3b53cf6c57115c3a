/*
 * Carries one finished flag, set at construction and also public for direct writes.
 */
package com.dallevex.nimo.event;

public class SetRewardFirstFinishEvent {

    public boolean finished ;

    public boolean getFinished() {
        return finished;
    }

    public SetRewardFirstFinishEvent(boolean finished) {
        this.finished = finished;
    }
}
