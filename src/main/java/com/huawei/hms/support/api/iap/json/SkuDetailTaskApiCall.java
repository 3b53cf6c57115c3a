/*
 * Turns the reply to a sku-detail call into the outcome of a task. After reporting each non-null
 * reply, it fails the task on an empty body or a nonzero error code. Only code 0 parses the body
 * into a SkuDetailResp and copies its return code, message and sku list into a SkuDetailResult.
 */
package com.huawei.hms.support.api.iap.json;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.SkuDetailResp;
import com.huawei.hms.support.api.iap.SkuDetailResult;
import com.huawei.hms.support.report.ApiCallReporter;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.JsonUtil;

public class SkuDetailTaskApiCall extends TaskApiCall<IapHmsClient, SkuDetailResult> {
    public SkuDetailTaskApiCall(String jsonHeader, String transactionId, String reqJson) {
        super(jsonHeader, transactionId, reqJson);
    }

    @Override
    protected void doExecute(IapHmsClient client, ResponseErrorCode response,
                             String reqJson, TaskCompletionSource<SkuDetailResult> tcs) {
        // A null reply fails with a fixed Status(1) and is not reported.
        if (response == null) {
            tcs.setException(new IapApiException(new Status(1)));
            return;
        }

        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(),
            response.getStatusCode(), response.getErrorCode());

        // An empty body fails even when the error code is 0, carrying the reply's code and reason.
        if (TextUtils.isEmpty(reqJson)) {
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
            return;
        }

        if (response.getErrorCode() == 0) {
            Logger.info("SkuDetailTaskApiCall", "onResult, success");
            SkuDetailResp skuDetailResp = new SkuDetailResp();
            JsonUtil.fromJson(reqJson, skuDetailResp);
            SkuDetailResult skuDetailResult = new SkuDetailResult();
            skuDetailResult.setReturnCode(skuDetailResp.getReturnCode());
            skuDetailResult.setErrMsg(skuDetailResp.getErrMsg());
            skuDetailResult.setSkuList(skuDetailResp.getSkuList());
            // The status reflects the reply's status code and reason; the body's own returnCode is
            // stored separately.
            skuDetailResult.setStatus(
                new Status(response.getStatusCode(), response.getErrorReason()));
            tcs.setResult(skuDetailResult);
        } else {
            Logger.info("SkuDetailTaskApiCall", "onResult, returnCode: " + response.getErrorCode());
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
    }
}
