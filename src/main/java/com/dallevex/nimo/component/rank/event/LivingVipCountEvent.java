/*
 * Carries a single count value, fixed in the constructor and read back through getCount.
 */
package com.dallevex.nimo.component.rank.event;

public class LivingVipCountEvent {

    private int count;

    public LivingVipCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
