/*
 * Stand-in for com.huawei.hms.support.api.iap.json.IapApiException (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hms.support.api.iap.json;

import com.huawei.hms.support.api.client.Status;

/** The failure of an in-app purchase call, with its status. */
public class IapApiException extends Exception {

    private final Status status;

    public IapApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }
}
