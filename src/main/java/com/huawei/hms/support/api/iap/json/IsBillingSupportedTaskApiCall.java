/*
 * Turns the reply to a billing-support check into the outcome of a task. Each non-null reply is
 * reported, an empty body fails the task, and otherwise the body is parsed into an
 * IsBillingSupportedResp before the error code is checked. Code 0 yields an
 * IsBillingSupportedResult that holds only the return code and a status from buildStatus. Code
 * 60050 fails with the same kind of status, so the caller receives any PendingIntent from the
 * reply, while other codes fail with the reply's own code and reason.
 */
package com.huawei.hms.support.api.iap.json;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.IsBillingSupportedResp;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.report.ApiCallReporter;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.JsonUtil;

public class IsBillingSupportedTaskApiCall extends TaskApiCall<IapHmsClient, IsBillingSupportedResult> {
    public IsBillingSupportedTaskApiCall(String jsonHeader, String callMethod) {
        super(jsonHeader, JsonUtil.toJson(null), callMethod);
    }

    @Override
    protected void doExecute(IapHmsClient client, ResponseErrorCode response, String reqJson,
                             TaskCompletionSource<IsBillingSupportedResult> tcs) {
        // A null reply fails with a fixed Status(1) and skips reporting.
        if (response == null) {
            tcs.setException(new IapApiException(new Status(1)));
            return;
        }

        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(),
            response.getStatusCode(), response.getErrorCode());

        if (TextUtils.isEmpty(reqJson)) {
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
            return;
        }

        IsBillingSupportedResp isBillingSupportedResp = new IsBillingSupportedResp();
        // Parsed before the branch because both code 0 and code 60050 build their status from the
        // body's return code.
        JsonUtil.fromJson(reqJson, isBillingSupportedResp);
        if (response.getErrorCode() == 0) {
            Logger.info("IsBillingSupportedTaskApiCall", "onResult, success");
            IsBillingSupportedResult isBillingSupportedResult = new IsBillingSupportedResult();
            isBillingSupportedResult.setReturnCode(isBillingSupportedResp.getReturnCode());
            isBillingSupportedResult.setStatus(buildStatus(response, isBillingSupportedResp));
            tcs.setResult(isBillingSupportedResult);
        } else if (response.getErrorCode() == 60050) {
            tcs.setException(new IapApiException(buildStatus(response, isBillingSupportedResp)));
        } else {
            // Only this branch logs the code; the 60050 failure is not logged.
            Logger.info("IsBillingSupportedTaskApiCall", "onResult, returnCode: " + response.getErrorCode());
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
    }

    /**
     * Builds a Status from the body's return code with an empty message, attaching the reply's
     * parcelable only when it is a PendingIntent.
     */
    private Status buildStatus(ResponseErrorCode response, IsBillingSupportedResp isBillingSupportedResp) {
        PendingIntent pendingIntent = null;
        if (response.getParcelable() instanceof PendingIntent) {
            pendingIntent = (PendingIntent) response.getParcelable();
        }
        return new Status(isBillingSupportedResp.getReturnCode(), "", pendingIntent);
    }
}
