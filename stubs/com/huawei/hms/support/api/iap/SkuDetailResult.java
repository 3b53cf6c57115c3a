/*
 * Stand-in for com.huawei.hms.support.api.iap.SkuDetailResult (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.iap;

import com.huawei.hms.support.api.entity.iap.SkuDetail;

import java.util.List;

/** The details of the products asked for, with a return code, 0 for success. */
public class SkuDetailResult {

    private int returnCode;
    private List<SkuDetail> skuList;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public List<SkuDetail> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuDetail> skuList) {
        this.skuList = skuList;
    }
}
