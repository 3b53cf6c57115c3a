/*
 * Serializable downstream packet carrying one package-private int gift count with plain accessors.
 */
package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * 礼物变化
 */
public class TransDownGiftsChangeRsp extends BaseTransDownPacketRsp implements Serializable{


    int gifts;

    public int getGifts() {
        return gifts;
    }

    public void setGifts(int gifts) {
        this.gifts = gifts;
    }
}
