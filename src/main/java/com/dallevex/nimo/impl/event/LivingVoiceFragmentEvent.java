/*
 * Event holding an int type and an optional untyped payload, both fixed at construction and only
 * readable afterwards.
 */
package com.dallevex.nimo.impl.event;

public class LivingVoiceFragmentEvent<T> {
    private Object data;

    private int type;

    public LivingVoiceFragmentEvent(int type) {
        // Delegates with a null payload, so getData returns null for events built this way.
        this(type, null);
    }

    public LivingVoiceFragmentEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }


}
