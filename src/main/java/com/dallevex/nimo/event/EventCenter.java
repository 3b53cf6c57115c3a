/*
 * Generic base event that holds an integer code and a data value. Many events extend it and read
 * the data back as their own type T.
 */
package com.dallevex.nimo.event;

/**
 * @desc：事件中心
 */
public class EventCenter<T> {

    /**
     * Stays -1 when the no-arg constructor is used and setCode is never called.
     */
    private int code = -1;
    private Object data;

    public EventCenter() {

    }

    public EventCenter(int code) {
        this(code, null);
    }

    public EventCenter(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getEventCode() {
        return getCode();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        // This cast is unchecked. If the data is not a T, the ClassCastException is raised where
        // the caller uses the result, not here.
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
