/*
 * Turns the reply to a consume-purchase call into the outcome of a task. doExecute fails the task
 * when the reply is missing, reports every non-null reply, then fails the task on an empty body or
 * a nonzero error code. Only error code 0 parses the body JSON into a ConsumePurchaseResp and
 * copies its fields into a ConsumePurchaseResult.
 */
package com.huawei.hms.support.api.iap.json;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseResp;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.report.ApiCallReporter;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.JsonUtil;

public class ConsumePurchaseTaskApiCall extends TaskApiCall<IapHmsClient, ConsumePurchaseResult> {
    public ConsumePurchaseTaskApiCall(String jsonHeader, String transactionId, String reqJson) {
        super(jsonHeader, transactionId, reqJson);
    }

    @Override
    protected void doExecute(IapHmsClient client, ResponseErrorCode response, String reqJson,
                             TaskCompletionSource<ConsumePurchaseResult> tcs) {
        // A null reply is neither reported nor parsed; the task fails with a fixed Status(1).
        if (response == null) {
            tcs.setException(new IapApiException(new Status(1)));
            return;
        }

        // Reporting comes before the body check, so replies with an empty body are still reported.
        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(),
            response.getStatusCode(), response.getErrorCode());

        // Here reqJson holds the reply body. Without it there is nothing to parse, so the task
        // fails with the reply's own code and reason even when that code is 0.
        if (TextUtils.isEmpty(reqJson)) {
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
            return;
        }

        if (response.getErrorCode() == 0) {
            Logger.info("ConsumePurchaseTaskApiCall", "onResult, success");
            ConsumePurchaseResp consumePurchaseResp = new ConsumePurchaseResp();
            JsonUtil.fromJson(reqJson, consumePurchaseResp);
            ConsumePurchaseResult consumePurchaseResult = new ConsumePurchaseResult();
            consumePurchaseResult.setReturnCode(consumePurchaseResp.getReturnCode());
            consumePurchaseResult.setErrMsg(consumePurchaseResp.getErrMsg());
            consumePurchaseResult.setConsumePurchaseData(consumePurchaseResp.getConsumePurchaseData());
            consumePurchaseResult.setDataSignature(consumePurchaseResp.getDataSignature());
            // The result's status comes from the reply's status code, while returnCode and errMsg
            // come from the parsed body.
            consumePurchaseResult.setStatus(new Status(response.getStatusCode(), response.getErrorReason()));
            tcs.setResult(consumePurchaseResult);
        } else {
            Logger.info("ConsumePurchaseTaskApiCall", "onResult, returnCode: " + response.getErrorCode());
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
    }
}
