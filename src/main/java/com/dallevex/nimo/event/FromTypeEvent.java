/*
 * Pairs an int fromType with a fromSource string, and the constructor sets both.
 */
package com.dallevex.nimo.event;

public class FromTypeEvent {

    public int fromType;
    public String fromSource;
    public FromTypeEvent(int fromType, String fromSource){
        this.fromType = fromType;
        this.fromSource = fromSource;
    }
}
