/*
 * Pairs a schedule id with an int status, both public and both set by the constructor.
 */
package com.dallevex.nimo.event;

public class LivingScheduleStatusEvent {
    public long scheduleId;
    public int status;

    public LivingScheduleStatusEvent(long scheduleId, int status) {
        this.scheduleId = scheduleId;
        this.status = status;
    }
}
