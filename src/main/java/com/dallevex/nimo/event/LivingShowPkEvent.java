/*
 * Pairs a type with untyped data for showing the PK UI.
 */
package com.dallevex.nimo.event;

/**
 * pk
 * show pk ui
 */
public class LivingShowPkEvent<T> {
    private Object data;
    private int type;

    public LivingShowPkEvent(int type, Object data) {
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
