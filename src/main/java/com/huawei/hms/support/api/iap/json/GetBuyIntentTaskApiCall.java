/*
 * Turns the reply to a buy-intent call into the outcome of a task, after reporting each non-null
 * reply. The body is parsed into a BuyIntentResp before the error code is checked. That lets the
 * success path and the failures for codes 60050 and 60055 build their Status through buildStatus,
 * from the body's return code and message plus any PendingIntent the reply carries. Other nonzero
 * codes fail with the reply's own code and reason.
 */
package com.huawei.hms.support.api.iap.json;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.BuyIntentResp;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.report.ApiCallReporter;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.utils.JsonUtil;

public class GetBuyIntentTaskApiCall extends TaskApiCall<IapHmsClient, GetBuyIntentResult> {
    public GetBuyIntentTaskApiCall(String jsonHeader, String transactionId, String reqJson) {
        super(jsonHeader, transactionId, reqJson);
    }

    @Override
    protected void doExecute(IapHmsClient client, ResponseErrorCode response, String reqJson,
                             TaskCompletionSource<GetBuyIntentResult> tcs) {
        if (response == null) {
            tcs.setException(new IapApiException(new Status(1)));
            return;
        }

        ApiCallReporter.reportResult(client.getContext(), getUri(), getTransactionId(),
            response.getStatusCode(), response.getErrorCode());

        // An empty body fails the task before parsing, using the reply's code and reason even if
        // that code is 0.
        if (TextUtils.isEmpty(reqJson)) {
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
            return;
        }

        // Parsed ahead of the branch because the 60050/60055 path needs the body as well as the
        // success path.
        BuyIntentResp buyIntentResp = new BuyIntentResp();
        JsonUtil.fromJson(reqJson, buyIntentResp);
        if (response.getErrorCode() == 0) {
            // doExecute, success
            Logger.info("GetBuyIntentTaskApiCall", "onResult, success");
            GetBuyIntentResult buyIntentResult = new GetBuyIntentResult();
            buyIntentResult.setReturnCode(buyIntentResp.getReturnCode());
            buyIntentResult.setErrMsg(buyIntentResp.getErrMsg());
            buyIntentResult.setPaymentData(buyIntentResp.getPaymentData());
            buyIntentResult.setPaymentSignature(buyIntentResp.getPaymentSignature());
            // Unlike the other calls here, the success status takes the body's return code rather
            // than the reply's status code.
            buyIntentResult.setStatus(buildStatus(response, buyIntentResp));
            tcs.setResult(buyIntentResult);
        } else if ((response.getErrorCode() == 60050)
            || (response.getErrorCode() == 60055)) {
            // doExecute, failed
            Logger.info("GetBuyIntentTaskApiCall", "onResult, returnCode: " + response.getErrorCode());
            // For example, error code 60055 with a PendingIntent in the reply fails the task with
            // a status that carries that intent and the body's returnCode and errMsg.
            tcs.setException(new IapApiException(buildStatus(response, buyIntentResp)));
        } else {
            // 其他ErrCode返回非0值，走失败流程
            Logger.info("GetBuyIntentTaskApiCall", "onResult, returnCode: " + response.getErrorCode());
            tcs.setException(new IapApiException(new Status(response.getErrorCode(), response.getErrorReason())));
        }
    }

    /**
     * The PendingIntent is attached only when the reply's parcelable is one; otherwise, including
     * null, it stays null.
     */
    private Status buildStatus(ResponseErrorCode response, BuyIntentResp buyIntentResp) {
        PendingIntent pendingIntent = null;
        if (response.getParcelable() instanceof PendingIntent) {
            pendingIntent = (PendingIntent) response.getParcelable();
        }
        return new Status(buyIntentResp.getReturnCode(), buyIntentResp.getErrMsg(), pendingIntent);
    }
}
