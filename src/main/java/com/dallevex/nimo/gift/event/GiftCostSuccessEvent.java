/*
 * Carries a gift consumption response together with the sent count, a position and a timestamp,
 * all held in public fields.
 */
package com.dallevex.nimo.gift.event;

import com.calnorel.wup.nimobase.GiftConsumeRsp;

public class GiftCostSuccessEvent {
    public GiftConsumeRsp rsp;
    public int count;
    public int position;
    public long timestamp;

    private GiftCostSuccessEvent(GiftConsumeRsp rsp, int position, long timestamp) {
        this.rsp = rsp;
        this.position = position;
        this.timestamp = timestamp;
    }

    /**
     * Delegates rsp, position and timestamp to the private constructor, then sets count.
     */
    public GiftCostSuccessEvent(GiftConsumeRsp rsp, int count, int position, long timestamp) {
        this(rsp, position, timestamp);
        this.count = count;
    }

    public boolean isSpecialPayType() {
        // A null response yields false instead of throwing.
        return this.rsp != null && this.rsp.iPayType == 1002;
    }
}
