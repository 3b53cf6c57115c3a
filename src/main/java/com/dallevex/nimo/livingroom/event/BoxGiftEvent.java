/*
 * Generic event pairing an int type with a payload of any type. The no-argument form keeps type at
 * -1 and data null, and the one-argument form chains with a null payload.
 */
package com.dallevex.nimo.livingroom.event;

/**
 * 宝箱礼物事件
 */

public class BoxGiftEvent<T> {

    private int type = -1;
    private T data;

    public BoxGiftEvent() {
    }

    public BoxGiftEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public BoxGiftEvent(int type) {
        this(type, null);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
