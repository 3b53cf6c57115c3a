/*
 * Pairs a type with untyped data for showing the voice link UI.
 */
package com.dallevex.nimo.event;

/**
 * 语音连麦
 * show link ui
 */
public class LivingShowLinkEvent<T> {
    private Object data;
    private int type;

    public LivingShowLinkEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
