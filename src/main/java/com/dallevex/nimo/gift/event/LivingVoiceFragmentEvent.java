/*
 * Holds an integer type code and an Object payload set at construction; only the type has a
 * getter.
 */
package com.dallevex.nimo.gift.event;

public class LivingVoiceFragmentEvent<T> {
    private int type;
    private Object payload;

    public LivingVoiceFragmentEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public int getType() {
        return this.type;
    }
}
