/*
 * Carries a seek request as a code and an Integer value.
 */
package com.dallevex.nimo.event;

/**
 * seek
 */
public class LivingSeekEvent extends EventCenter<Integer> {
    public LivingSeekEvent(int code,Integer data) {
        super(code,data);
    }
}
