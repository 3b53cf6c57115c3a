/*
 * Carries a product id and a source tag, so that recharges from the live room can be counted by
 * where they came from.
 */
package com.dallevex.nimo.event;

/**
 * @Description: 直播间去充值event : 用于统计直播间充值来源
 */
public class LivingRoomRechargeEvent {

    public String productId;
    public String source;

    public LivingRoomRechargeEvent(String productId, String source) {
        this.productId = productId;
        this.source = source;
    }
}
