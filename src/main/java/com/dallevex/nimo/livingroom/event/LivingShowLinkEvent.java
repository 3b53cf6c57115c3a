/*
 * Holds an int type and a T payload, both mutable through setters. It has the same shape as
 * LivingShowInfoFragmentEvent.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingShowLinkEvent<T> {
    /**
     * -1 remains only when the no-argument constructor is used.
     */
    private int type = -1;
    private T data;
    public LivingShowLinkEvent() {
    }
    public LivingShowLinkEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType(){ return type;}

    /**
     * Chains to the two-argument constructor with null data.
     */
    public LivingShowLinkEvent(int eventType) {
        this(eventType, null);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
