/*
 * A generic holder of an int type and a T payload, both mutable through setters.
 */
package com.dallevex.nimo.livingroom.event;

public class YearDoorCheckinEvent<T>{
    /**
     * -1 remains only with the no-argument constructor.
     */
    private int type = -1;
    private T data;

    public YearDoorCheckinEvent(){

    }
    /**
     * Sets type alone; data stays null, which matches what the one-argument constructors of the
     * other holders produce.
     */
    public YearDoorCheckinEvent(int type){
        this.type = type;
    }
    public YearDoorCheckinEvent(int type, T data) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
