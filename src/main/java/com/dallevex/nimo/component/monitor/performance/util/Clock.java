/*
 * Factory that returns a new Timer stamped with the current time.
 */
package com.dallevex.nimo.component.monitor.performance.util;

public abstract class Clock {

    public static Timer create() {
        return new Timer();
    }

}
