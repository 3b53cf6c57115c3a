/*
 * Reports a resolution change through a code and an Integer value. The line name is set
 * separately.
 */
package com.dallevex.nimo.event;

/**
 * 清晰度切换成功
 * switch resolution event
 */
public class LineChangeEvent extends EventCenter<Integer> {

    /**
     * Not set by either constructor, so it stays null unless assigned directly.
     */
    public String lineName;

    public LineChangeEvent(){

    }

    public LineChangeEvent(int code, Integer data) {
        super(code, data);
    }
}
