/*
 * Holds a long count that is set in the constructor and can be replaced with setCount.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingShowVipeCount {
    private long count;

    public LivingShowVipeCount(long mCount){
        count = mCount;
    }
    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
