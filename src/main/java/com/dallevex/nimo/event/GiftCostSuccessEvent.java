/*
 * Event raised after a gift purchase succeeds, carrying the server reply, quantity, timestamp and
 * combo level; only the four-argument constructor is public, and it chains to the private one
 * before setting comboLevel.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftConsumeRsp;

/**
 * 礼物消费返回成功的事件
 */
public class GiftCostSuccessEvent {
    public GiftConsumeRsp consumeRsp;
    public int quantity;
    public long timestamp;
    public int comboLevel;// 暂时未加进isSame逻辑
    private GiftCostSuccessEvent(GiftConsumeRsp consumeRsp, int quantity, long timestamp) {
        this.consumeRsp = consumeRsp;
        this.quantity = quantity;
        this.timestamp = timestamp;
    }

    public GiftCostSuccessEvent(GiftConsumeRsp consumeRsp, int comboLevel, int quantity, long timestamp) {
        this(consumeRsp, quantity, timestamp);
        this.comboLevel = comboLevel;
    }

    /**
     * Matches when item type and item count are equal and rsp's combo score is strictly lower than
     * the stored one; e.g. stored score 5 with rsp 3 gives true, rsp 5 gives false.
     */
    public boolean isSameGiftWithLowerCombo(GiftConsumeRsp rsp) {
        if (rsp.iItemType == consumeRsp.iItemType && rsp.iItemCount == consumeRsp.iItemCount && rsp.iComboScore < consumeRsp.iComboScore) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSpecialPayType() {
        return consumeRsp != null && consumeRsp.iPayType == 1002;
    }
}
