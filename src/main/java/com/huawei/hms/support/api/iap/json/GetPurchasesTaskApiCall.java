/*
 * Turns the reply to a get-purchases call into the outcome of a task. After reporting each
 * non-null reply, it fails the task on an empty body or a nonzero error code. On code 0 it parses
 * the body into a GetPurchaseResp and copies its fields into a GetPurchasesResult: the
 * continuation token, the item list, the purchase data and signature lists, and the placed
 * purchase lists.
 */
package com.huawei.hms.support.api.iap.json;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.GetPurchaseResp;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.report.ApiCallReporter;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.JsonUtil;

public class GetPurchasesTaskApiCall extends TaskApiCall<IapHmsClient, GetPurchasesResult> {
    public GetPurchasesTaskApiCall(String jsonHeader, String transactionId, String reqJson) {
        super(jsonHeader, transactionId, reqJson);
    }

    @Override
    protected void doExecute(IapHmsClient client, ResponseErrorCode response, String reqJson,
                             TaskCompletionSource<GetPurchasesResult> tcs) {
        // A null reply fails with a fixed Status(1) and is not reported.
        if (response == null) {
            tcs.setException(new IapApiException(new Status(1)));
            return;
        }

        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(),
            response.getStatusCode(), response.getErrorCode());

        // An empty body fails even when the error code is 0, keeping the reply's code and reason.
        if (TextUtils.isEmpty(reqJson)) {
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
            return;
        }

        if (response.getErrorCode() == 0) {
            Logger.info("GetPurchasesTaskApiCall", "onResult, success");

            GetPurchaseResp getPurchaseResp = new GetPurchaseResp();
            // The body is parsed only on the success path; the failure branch never reads it.
            JsonUtil.fromJson(reqJson, getPurchaseResp);

            GetPurchasesResult purchasesResult = new GetPurchasesResult();
            purchasesResult.setReturnCode(getPurchaseResp.getReturnCode());
            purchasesResult.setErrMsg(getPurchaseResp.getErrMsg());
            purchasesResult.setContinuationToken(getPurchaseResp.getContinuationToken());
            purchasesResult.setItemList(getPurchaseResp.getItemList());
            purchasesResult.setInAppPurchaseDataList(getPurchaseResp.getInAppPurchaseDataList());
            // getPurchaseResp.getInAppSignatureList里有多个signature信息
            purchasesResult.setInAppSignature(getPurchaseResp.getInAppSignatureList());

            // The status uses the reply's status code and reason, not the body's returnCode, which
            // is stored separately.
            Status status = new Status(response.getStatusCode(), response.getErrorReason());
            purchasesResult.setStatus(status);

            purchasesResult.setPlacedInappPurchaseDataList(getPurchaseResp.getPlacedInappPurchaseDataList());
            purchasesResult.setPlacedInappSignatureList(getPurchaseResp.getPlacedInappSignatureList());

            // The task completes only after every field is copied, so listeners never see a
            // half-filled result.
            tcs.setResult(purchasesResult);
        } else {
            // 其他ErrCode返回非0值，走失败流程
            Logger.info("GetPurchasesTaskApiCall", "onResult, returnCode: " + response.getErrorCode());
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
    }
}
