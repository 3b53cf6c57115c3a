package com.dallevex.nimo.gift.event;

/**
 * Posted when a gift could not be paid for: the gift, its pay type, the package it came from and
 * the server's error code (0 when the poster gives none).
 */
public class GiftCostFailEvent {
    public int giftId;
    public int payType;
    public String packageId;
    public int errorCode;

    public GiftCostFailEvent(int giftId, int payType, String packageId) {
        this(giftId, payType, packageId, 0);
    }

    public GiftCostFailEvent(int giftId, int payType, String packageId, int errorCode) {
        this.giftId = giftId;
        this.payType = payType;
        this.packageId = packageId;
        this.errorCode = errorCode;
    }
}
