/*
 * Stand-in for com.huawei.hms.support.api.iap.GetBuyIntentResult (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.iap;

import com.huawei.hms.support.api.client.Status;

/** The status of a buy request, whose resolution starts the payment screen. */
public class GetBuyIntentResult {

    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
