/*
 * Runs the PurchaseService flow on Huawei in-app purchases. init creates the IapClient and checks
 * billing support; on success, pending purchases are queried and readiness is dispatched.
 * startPayFlow starts the resolution returned by getBuyIntent, and querySkuDetails answers its
 * listener. Each purchase that queryPurchases finds is verified by the server in handlePurchase
 * and, once accepted, consumed with up to three attempts. Every request goes through mClient, so
 * init must run first. Results arrive in OnSuccessListener and OnFailureListener callbacks.
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.SkuDetailResult;
import com.huawei.hms.support.api.iap.json.Iap;
import com.huawei.hms.support.api.iap.json.IapApiException;
import com.huawei.hms.support.api.iap.json.IapClient;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.PurchaseService;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.libpayment.server.VerifyHelper;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HWPurchaseService extends PurchaseService {
    /**
     * Null before init and after destroy. Every request method dereferences it.
     */
    private IapClient mClient;
    /**
     * Remaining consume attempts, shared by all consume calls. It starts at 3 and is reset to 3
     * after a success or once the attempts run out.
     */
    private AtomicInteger consumeRetryCount = new AtomicInteger(3);

    @Override
    public void init(Activity context) {
        // checkBillingSupport uses mClient, so the client must exist first.
        mClient = Iap.getIapClient(context);
        checkBillingSupport(context);
    }

    @Override
    public void startPayFlow(final Activity activity, SkuDetailsData skuDetailsData, String extraInfo) {
        // The activity is held through a WeakReference, so context.get() may return null by the
        // time the asynchronous callback runs.
        final WeakReference<Activity> context = new WeakReference<>(activity);
        mClient.getBuyIntent(HWIapRequestHelper
                .createGetBuyIntentReq(skuDetailsData.gethSku(), extraInfo))
                .a(new OnSuccessListener<GetBuyIntentResult>() {
                    @Override
                    public void onSuccess(GetBuyIntentResult result) {
                        if(CommonViewUtil.e(context.get())) {
                            return ;
                        }
                        if (result != null) {
                            Status status = result.getStatus();
                            // Only a status that has a resolution leads to
                            // startResolutionForResult with request code 4002, followed by
                            // dispatchPurchasing(2). A null result or status, or a status without
                            // a resolution, falls through to the generic 202 failure below.
                            if (status != null && status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(context.get(), 4002);
                                    dispatchPurchasing(2);
                                } catch (IntentSender.SendIntentException exp) {
                                    PurchaseResult purchaseResult = PurchaseResult.newBuilder(202)
                                            .reasonCode(-1)
                                            .debugMessage(exp.getMessage())
                                            .build();
                                    dispatchPurchaseCompleted(purchaseResult);
                                }
                                return;
                            }
                        }
                        PurchaseResult purchaseResult = PurchaseResult.newBuilder(202)
                                .reasonCode(-1)
                                .debugMessage("start billing service error")
                                .build();
                        dispatchPurchaseCompleted(purchaseResult);
                    }
                }).a(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A non-IAP exception keeps reason -1. An IapApiException supplies its status
                // code, which is also reported as service unavailable.
                int errorCode = -1;
                if (e instanceof IapApiException) {
                    errorCode = ((IapApiException) e).getStatusCode();
                }
                PurchaseResult purchaseResult = PurchaseResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .debugMessage(e.getMessage())
                        .build();
                dispatchPurchaseCompleted(purchaseResult);
                PaymentReport.reportIapServiceUnavailable(errorCode);
            }
        });
    }

    @Override
    public void querySkuDetails(String sku, int skuType, final ProductDetailsResultListener responseListener) {
        mClient.getSkuDetail(HWIapRequestHelper.createGetSkuDetailReq(sku)).a(new OnSuccessListener<SkuDetailResult>() {
            @Override
            public void onSuccess(SkuDetailResult result) {
                // Success needs a non-null result with return code 0. The listener then gets a 200
                // result with the first SKU, or with null SKU data when the list is null or empty.
                // Any other code becomes the 202 reason, and a null result gives -1.
                if (result != null && result.getReturnCode() == 0) {
                    responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(200)
                            .skuDetailsData(result.getSkuList() != null && result.getSkuList().size() > 0 ? new SkuDetailsData(result.getSkuList().get(0)) : null)
                            .build());
                } else {
                    responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(202)
                            .reasonCode((result != null) ? result.getReturnCode() : -1)
                            .debugMessage("sku queried error")
                            .build());
                }
            }
        }).a(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The generic text and -1 are kept unless the exception is an IapApiException,
                // whose status code and message replace them.
                String errorStr = "sku queried error";
                int errorCode = -1;
                if (e instanceof IapApiException) {
                    errorCode = ((IapApiException) e).getStatusCode();
                    errorStr = ((IapApiException) e).getMessage();
                }
                responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .debugMessage(errorStr)
                        .build());
                PaymentReport.reportIapServiceUnavailable(errorCode);
            }
        });
    }

    @Override
    public void queryPurchases(int skuType) {
        mClient.getPurchases(HWIapRequestHelper.createGetPurchaseReq())
                .a(new OnSuccessListener<GetPurchasesResult>() {
                    @Override
                    public void onSuccess(GetPurchasesResult result) {
                        // Nothing happens when the result or the list is null, or when the data
                        // and signature lists differ in length. Entry i of one list is paired with
                        // entry i of the other.
                        if (result == null || result.getInAppPurchaseDataList() == null) {
                            return;
                        }
                        List<String> purchaseDataList = result.getInAppPurchaseDataList();
                        List<String> dataSignatureList = result.getInAppSignature();
                        if (purchaseDataList == null || dataSignatureList == null ||
                                (purchaseDataList.size() != dataSignatureList.size())) {
                            return;
                        }

                        // Each pair is parsed and sent for verification on its own. A
                        // DeveloperPayloadNullException skips only that entry, while any other
                        // exception leaves the callback.
                        for (int i = 0; i < purchaseDataList.size(); i++) {
                            try {
                                PurchaseData purchaseData = PurchaseData.parse(purchaseDataList.get(i), dataSignatureList.get(i));
                                handlePurchase(purchaseData);
                            } catch (DeveloperPayloadNullException exp) {
                                exp.printStackTrace();
                                LogUtil.a("PayLog", exp.getMessage());
                                PaymentReport.reportDeveloperPayloadError(purchaseDataList.get(i));
                            }
                        }
                    }
                }).a(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures are only logged; nothing is dispatched or reported.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    String message = apiException.getMessage();
                    LogUtil.a("PayLog", "queryPurchases error the error code is " + returnCode + " and error msg:" + message);
                } else {
                    LogUtil.a("PayLog", "queryPurchases error this error msg:" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void handlePurchase(final PurchaseData purchaseData) {
        // Verification goes through VerifyHelper with the fixed string "300". Consumption follows
        // only when PaymentUtils.parsedResponseCode maps the code to 100; otherwise the raw code
        // and order id are reported and the purchase is not consumed.
        VerifyHelper.verify("300",
                purchaseData.getOriginalJson(), purchaseData.getSignature(), purchaseData.getBusinessOrderId(), new ResponseListener<VerifyResponseBean>() {
                    @Override
                    public void onResponse(int code, VerifyResponseBean responseBean) {
                        int verifyCode = PaymentUtils.parsedResponseCode(code);
                        if (verifyCode == 100) {
                            consumePurchase(purchaseData.getPurchaseToken());
                        } else {
                            LogUtil.a("PayLog", "check from server failed with code :" + verifyCode);
                            PaymentReport.reportCheckedError(code, purchaseData.getBusinessOrderId());
                        }
                    }
                });
    }

    /**
     * In this class, purchases are finished by consumePurchase, which handlePurchase calls.
     */
    @Override
    public void acknowledgePurchase(String token) {
        //do nothing
    }

    @Override
    public void consumePurchase(final String purchaseToken) {
        mClient.consumePurchase(HWIapRequestHelper.createConsumePurchaseReq(purchaseToken))
                .a(new OnSuccessListener<ConsumePurchaseResult>() {
                    @Override
                    public void onSuccess(ConsumePurchaseResult consumePurchaseResult) {
                        // 消耗成功
                        LogUtil.a("PayLog", "purchase consume success!");
                        //恢复继续消耗次数
                        if (consumeRetryCount.get() != 3) {
                            consumeRetryCount.set(3);
                        }
                    }
                }).a(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Retries reuse the same token. Starting at 3, the first failure leaves 2 and
                // retries, the second leaves 1 and retries, and the third reaches 0 and stops, so
                // there are three attempts at most. Because the counter is shared, consumes of
                // different tokens running at the same time draw from one budget.
                if (consumeRetryCount.decrementAndGet() > 0) {
                    consumePurchase(purchaseToken);
                } else {
                    LogUtil.a("PayLog", "purchase consume and retry 3 times failed!");
                    consumeRetryCount.set(3);
                }
            }
        });
    }


    /**
     * Called from init with the same activity, which is later used for the 60050 resolution.
     */
    private void checkBillingSupport(final Activity context) {
        mClient.isBillingSupported()
                .a(new OnSuccessListener<IsBillingSupportedResult>() {
                    @Override
                    public void onSuccess(IsBillingSupportedResult result) {
                        // Both queries finish asynchronously, so dispatchPurchaseReady can run
                        // before their purchases are handled.
                        queryPurchases(0);
                        queryPurchases(1);
                        dispatchPurchaseReady();
                    }
                }).a(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    LogUtil.a("PayLog", "billing is not support this returnCode: " + returnCode);
                    // 账号未登录重定向处理
                    Status status;
                    // For 60050 with a resolvable status, the resolution is started with request
                    // code 2001. 60054 and every other code are only logged. Each IapApiException
                    // code is then reported as unavailable, and any other exception is reported as
                    // -1.
                    if (returnCode == 60050
                            && (status = apiException.getStatus()) != null && status.hasResolution()) {
                        try {
                            status.startResolutionForResult(context, 2001);
                        } catch (IntentSender.SendIntentException exp) {
                            LogUtil.a("PayLog", "login to huawei account service error:" + e.getMessage());
                        }
                    } else if (returnCode == 60054){
                        LogUtil.a("PayLog", "the area is not supported :" + e.getMessage());
                    }
                    PaymentReport.reportIapServiceUnavailable(returnCode);
                } else {
                    LogUtil.a("PayLog", "HUAWEI purchase in app purchase service is not support :" + e.getMessage());
                    PaymentReport.reportIapServiceUnavailable(-1);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The parent's destroy runs first and then the client is dropped, so this instance needs
        // init again before any further request.
        super.destroy();
        mClient = null;
    }
}
