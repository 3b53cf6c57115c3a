/*
 * Carries the anchor id, gift id and user id of a one-diamond charge. All three are longs that
 * read 0 until set.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class OneDiamondChargeSuccess {

    private long anchorId;

    private long giftId;

    private long udbUserId;

    public long getAnchorId() {
        return anchorId;
    }

    public long getGiftId() {
        return giftId;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
