/*
 * Pairs an int type with a generic T payload, both replaceable through setters after construction.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingShowPkEvent<T> {
    /**
     * The -1 default survives only the no-argument constructor.
     */
    private int type = -1;
    private T data;
    public LivingShowPkEvent() {
    }
    public LivingShowPkEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType(){ return type;}

    /**
     * Passes null as data to the two-argument constructor.
     */
    public LivingShowPkEvent(int eventType) {
        this(eventType, null);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
