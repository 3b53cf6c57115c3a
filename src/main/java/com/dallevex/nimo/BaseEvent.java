/*
 * Base for events that carry only an integer type, fixed at construction and read back through
 * getType.
 */
package com.dallevex.nimo;

public abstract class BaseEvent {

    private int type;

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
