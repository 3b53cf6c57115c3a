/*
 * Wraps a gift consume response with an amount and an optional combo count. It offers two checks
 * against the wrapped response.
 */
package com.dallevex.nimo.livingroom.event;

import com.calnorel.wup.nimobase.GiftConsumeRsp;

public class GiftCostSuccessEvent {
    public GiftConsumeRsp consumeRsp;
    public int amount;
    public int comboCount;

    public GiftCostSuccessEvent(GiftConsumeRsp rsp, int amount) {
        consumeRsp = rsp;
        this.amount = amount;
    }

    public GiftCostSuccessEvent(GiftConsumeRsp rsp, int count, int amount) {
        this(rsp, amount);
        this.comboCount = count;
    }

    /**
     * True for the same item type and count with a lower combo score than the stored one. For
     * example, a stored score of 7 and an rsp score of 3 give true, while equal scores give false.
     * Both responses must be non-null.
     */
    public boolean isOlderCombo(GiftConsumeRsp rsp) {
        return rsp.iItemType == consumeRsp.iItemType && rsp.iItemCount == consumeRsp.iItemCount && rsp.iComboScore < consumeRsp.iComboScore;
    }

    public boolean isSpecialPayType(){
        // A null consumeRsp gives false rather than throwing. Otherwise the pay type must equal
        // 1002 exactly.
        return consumeRsp !=null && consumeRsp.iPayType == 1002;
    }
}
