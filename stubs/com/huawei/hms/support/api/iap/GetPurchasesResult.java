/*
 * Stand-in for com.huawei.hms.support.api.iap.GetPurchasesResult (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.iap;

import java.util.List;

/** The purchases of the user, as JSON texts, with their signatures. */
public class GetPurchasesResult {

    private List<String> inAppPurchaseDataList;
    private List<String> inAppSignature;

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public void setInAppPurchaseDataList(List<String> inAppPurchaseDataList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }

    public void setInAppSignature(List<String> inAppSignature) {
        this.inAppSignature = inAppSignature;
    }
}
