/*
 * Stand-in for com.huawei.hms.support.api.entity.iap.SkuDetail (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.entity.iap;

/** A product of the store. */
public class SkuDetail {
    public String productId;
}
