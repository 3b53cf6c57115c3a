/*
 * A generic holder of an int type and a T payload. It has the same constructors and accessors as
 * the other type-and-data holders here.
 */
package com.dallevex.nimo.livingroom.event;

public class MediaFragmentEvent<T> {
    /**
     * Only the no-argument constructor leaves this at -1.
     */
    private int type = -1;
    private T data;
    public MediaFragmentEvent() {
    }
    public MediaFragmentEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType(){ return type;}

    /**
     * Chains to the two-argument constructor, leaving data null.
     */
    public MediaFragmentEvent(int eventType) {
        this(eventType, null);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
