package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.event.EventCenter;

/**
 * The first-pay gift guide pushed to the room; the notice travels as the event's data.
 */
public class FirstPayGift<T> extends EventCenter<T> {

    public FirstPayGift(int code, T data) {
        super(code, data);
    }
}
