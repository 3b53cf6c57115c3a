/*
 * Stand-in for com.huawei.hms.support.api.entity.iap.GetBuyIntentReq (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.entity.iap;

/** Asks to buy a product. */
public class GetBuyIntentReq {
    public String productId;
    public int priceType;
    public String developerPayload;
}
