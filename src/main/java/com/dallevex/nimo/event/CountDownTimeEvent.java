/*
 * Mutable holder for one countdown value, which stays 0 until setCountDownTime is called.
 */
package com.dallevex.nimo.event;

public class CountDownTimeEvent {
    private long countDownTime;

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }
}
