/*
 * Pairs a code with untyped data for PK and co-host link fragments.
 */
package com.dallevex.nimo.event;

/**
 * PK\连麦
 */
public class LinkFragmentEvent<T> {
    private Object data;
    private int code;

    /**
     * The data is null when only a code is given.
     */
    public LinkFragmentEvent(int code) {
        this(code, null);
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public LinkFragmentEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
