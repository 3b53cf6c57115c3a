/*
 * Stand-in for com.huawei.hms.support.api.entity.iap.SkuDetailReq (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.entity.iap;

import java.util.List;

/** Asks for the details of products. */
public class SkuDetailReq {
    public int priceType;
    public List<String> skuIds;
}
