/*
 * A generic holder that pairs an int type with a payload of type T; both can be replaced after
 * construction through setters.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingShowInfoFragmentEvent<T> {
    /**
     * Stays -1 only with the no-argument constructor; each other constructor assigns type.
     */
    private int type = -1;
    private T data;
    public LivingShowInfoFragmentEvent() {
    }
    public LivingShowInfoFragmentEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getType(){ return type;}

    /**
     * Delegates to the two-argument constructor, so data is null.
     */
    public LivingShowInfoFragmentEvent(int eventType) {
        this(eventType, null);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
