package com.dallevex.nimo.livingroom.event;

/**
 * Holds an int count, set in the constructor and replaceable afterwards; compare the long count in
 * LivingShowVipeCount.
 */
public class LivingVipCountEvent {
    private int count;
    public LivingVipCountEvent(int count){
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
