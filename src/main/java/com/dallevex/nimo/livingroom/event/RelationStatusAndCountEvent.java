/*
 * Pairs an int status with an int count, both set by the constructor and left public.
 */
package com.dallevex.nimo.livingroom.event;

public class RelationStatusAndCountEvent {
    public int status;
    public int count;
    public RelationStatusAndCountEvent(int status, int count){
        this.status = status;
        this.count = count;
    }
}
