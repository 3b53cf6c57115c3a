/*
 * Stand-in for com.huawei.hms.support.api.entity.iap.GetPurchaseReq (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.entity.iap;

/** Asks for the user's purchases of one price type. */
public class GetPurchaseReq {
    public int priceType;
}
