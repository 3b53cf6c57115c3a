/*
 * Stand-in for com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.entity.iap;

/** Asks to consume a purchase. */
public class ConsumePurchaseReq {
    public String purchaseToken;
}
