/*
 * Stand-in for com.huawei.hms.support.api.iap.json.IapClient (Huawei Mobile Services, which Maven Central does not serve).
 * No store service runs here: every call fails as not supported, so nothing is ever paid for.
 */
package com.huawei.hms.support.api.iap.json;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.entity.iap.SkuDetailReq;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.SkuDetailResult;

/** The in-app purchase calls; each answers that the service is not available. */
public class IapClient {

    /** The status code of a call to a store service that is not there. */
    public static final int SERVICE_UNAVAILABLE = -1;

    IapClient() {
    }

    public Task<IsBillingSupportedResult> isBillingSupported() {
        return unavailable();
    }

    public Task<SkuDetailResult> getSkuDetail(SkuDetailReq request) {
        return unavailable();
    }

    public Task<GetBuyIntentResult> getBuyIntent(GetBuyIntentReq request) {
        return unavailable();
    }

    public Task<GetPurchasesResult> getPurchases(GetPurchaseReq request) {
        return unavailable();
    }

    public Task<ConsumePurchaseResult> consumePurchase(ConsumePurchaseReq request) {
        return unavailable();
    }

    private static <T> Task<T> unavailable() {
        return Task.forException(new IapApiException(new Status(SERVICE_UNAVAILABLE, "in-app purchase service is not available")));
    }
}
