/*
 * Generic event pairing an int type with a payload. The no-argument constructor leaves type at -1
 * and data null, and the one-argument constructor chains with a null payload.
 */
package com.dallevex.nimo.livingroom.event;

public class LinkFragmentEvent<T> {
    private int type = -1;
    private T data;

    public LinkFragmentEvent() {
    }

    public LinkFragmentEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public LinkFragmentEvent(int type) {
        this(type, null);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
