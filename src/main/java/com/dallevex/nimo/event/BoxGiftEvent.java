/*
 * Pairs a gift type with an untyped payload for gift box data.
 */
package com.dallevex.nimo.event;

/**
 * 礼物宝箱数据
 */
public class BoxGiftEvent<T> {
    private Object payload;
    private int giftType;

    public BoxGiftEvent(int tag, Object data) {
        this.giftType = tag;
        this.payload = data;
    }

    /**
     * The payload comes back as Object, so callers must cast it themselves.
     */
    public Object getPayload() {
        return payload;
    }
    public int getGiftType() {
        return giftType;
    }
}
