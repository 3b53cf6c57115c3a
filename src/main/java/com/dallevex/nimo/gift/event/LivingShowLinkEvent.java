/*
 * Pairs an integer type code with an Object payload; both are fixed at construction and read back
 * through getters.
 */
package com.dallevex.nimo.gift.event;

public class LivingShowLinkEvent<T> {
    private int type;
    private Object payload;

    public LivingShowLinkEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Object getPayload() {
        return this.payload;
    }

    public int getType() {
        return this.type;
    }
}
