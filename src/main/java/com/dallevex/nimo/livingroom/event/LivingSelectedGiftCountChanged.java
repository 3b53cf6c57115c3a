/*
 * Carries one mutable int count, set by the only constructor.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingSelectedGiftCountChanged {
    public int count;

    public LivingSelectedGiftCountChanged(int count) {
        this.count = count;
    }
}
