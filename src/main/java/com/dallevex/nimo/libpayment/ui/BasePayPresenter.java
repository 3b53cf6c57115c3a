/*
 * Presenter that runs the server side of a purchase. makePayment looks up the store SKU, places a
 * server order with that SKU's price and currency, and then opens the store pay flow with a
 * payload built from the returned order id. makePaymentByVir places a server order with price "0",
 * dispatches success, and calls BalanceManager.costDiamond with the amount. checkOrderStatus polls
 * the server until the order succeeds, stays pending past the retry budget, or fails. Outcomes are
 * reported through PurchaseManager's dispatch methods, and each network call is registered with
 * addDisposable so the base presenter holds its subscription.
 */
package com.dallevex.nimo.libpayment.ui;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.libpayment.server.OrderHelper;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.server.bean.OrderResponseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderStatusBean;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;
import com.dallevex.nimo.libpayment.server.request.OrderRequest;
import com.dallevex.nimo.libpayment.server.request.OrderStatus;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonViewUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BasePayPresenter<T extends PurchaseView> extends AbsBasePresenter<T>{

    /**
     * Number of re-queries allowed while an order stays pending.
     */
    private static final int FAILED_RETRY_TIMES = 5;

    /**
     * Weak, so the presenter does not keep the paying activity alive. makePayment checks that the
     * activity is still valid before it starts the pay flow.
     */
    private WeakReference<Activity> mPayContext;

    private OrderHelper mOrderHelper;

    /**
     * Remaining re-query budget, shared by all checkOrderStatus calls of this presenter. It is
     * reset to FAILED_RETRY_TIMES whenever polling ends, so the next order starts with a full
     * budget.
     */
    private AtomicInteger retryCount = new AtomicInteger(FAILED_RETRY_TIMES);

    public BasePayPresenter(Activity payContext) {
        this.mPayContext = new WeakReference<>(payContext);
        mOrderHelper = new OrderHelper();
    }

    /**
     * A null user skips the request, and the listener is never called. The user itself is not
     * passed to the helper.
     */
    public void getToken(UserInfo userInfo, ResponseListener<TokenResponseBean> responseListener) {
        if(userInfo == null) {
            return;
        }
        addDisposable(mOrderHelper.getToken(responseListener));
    }

    public void makePayment(final String token, final UserInfo userInfo, final PaymentParams params) {
        // Reports purchasing state 1 before any network work starts.
        PurchaseManager.getService().dispatchPurchasing(1);
        PurchaseManager.getService().querySkuDetails(params.getProductId(), params.getProductType(), new ProductDetailsResultListener() {
            @Override
            public void onProductDetailsResponse(@NonNull SkuDetailsResult skuQueryResult) {
                // Only result code 200 with SKU details leads to a server order. Any other code,
                // or a reply without details, is dispatched as failure 202 carrying the query's
                // reason code.
                if(skuQueryResult.getResultCode() == 200) {
                    final SkuDetailsData skuDetailsData = skuQueryResult.getSkuDetailsData();
                    if(skuDetailsData != null) {
                        // The order request carries the SKU's micros price and currency code
                        // together with the token and the user.
                        OrderRequest orderRequest = params.createOrderRequest(token, userInfo, skuDetailsData.getMicrosPrice(), skuDetailsData.getCurrencyCode());
                        orderInServer(orderRequest, new ResponseListener<OrderResponseBean>() {
                            @Override
                            public void onResponse(int resultCode, OrderResponseBean response) {
                                // The activity may be gone by the time the order reply arrives. In
                                // that case nothing is dispatched and the flow stops here.
                                final Activity context = mPayContext.get();
                                if(!CommonViewUtil.isValidActivity(context)) {
                                    return;
                                }

                                int responseCode = PaymentUtils.parsedResponseCode(resultCode);
                                // The raw code is normalised by PaymentUtils.parsedResponseCode.
                                // Parsed code 100 with a body is the only path into the store pay
                                // flow.
                                if(responseCode == 100 && response != null) {
                                    // Builds the payload from the server's business order id, the
                                    // amount and the product type, and hands it to the store flow
                                    // along with the SKU.
                                    String developerPayload = PaymentUtils.createDeveloperPayload(response.getBusinessOrderId(), params.getAmount(), params.getProductType());
                                    PurchaseManager.getService().startPayFlow(context, skuDetailsData, developerPayload);
                                } else {
                                    // This failure keeps the raw resultCode, not the parsed one,
                                    // as its reason.
                                    PurchaseManager.getService()
                                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(201)
                                            .reasonCode(resultCode)
                                            .debugMessage("ordered in server occur errors")
                                            .build());
                                }
                            }
                        });
                    } else {
                        PurchaseManager.getService()
                                .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                .reasonCode(skuQueryResult.getReasonCode())
                                .debugMessage("can not query sku from server")
                                .build());
                    }
                } else {
                    PurchaseManager.getService()
                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                            .reasonCode(skuQueryResult.getReasonCode())
                            .debugMessage("sku queried error")
                            .build());
                }
            }
        });
    }

    /**
     * Server-only order: no SKU lookup and no store pay flow. The price "0" and currency "jb" go
     * straight into the order request.
     */
    public void makePaymentByVir(String token, UserInfo userInfo, final PaymentParams params) {
        PurchaseManager.getService().dispatchPurchasing(1);
        OrderRequest orderRequest = params.createOrderRequest(token, userInfo, "0", "jb");
        orderInServer(orderRequest, new ResponseListener<OrderResponseBean>() {
            @Override
            public void onResponse(int responseCode, OrderResponseBean response) {
                int parsedResponseCode = PaymentUtils.parsedResponseCode(responseCode);
                if(parsedResponseCode == 100 && response != null) {
                    // Success is dispatched as 200 with state 5, the same final state that
                    // checkOrderStatus uses, so the controller shows success without polling.
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(200).state(5).build()
                    );
                    // The amount string is parsed as a long; for example, "50" calls
                    // costDiamond(50). A non-numeric amount skips the local deduction, but the
                    // success already dispatched stands.
                    try{
                        BalanceManager.getInstance().costDiamond(Long.parseLong(params.getAmount()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(201)
                            .reasonCode(responseCode)
                            .debugMessage("ordered in server occur errors")
                            .build()
                    );
                }
            }
        });
    }

    /**
     * Server order calls go through here so that their subscriptions are tracked by addDisposable.
     */
    private void orderInServer(OrderRequest orderRequest, ResponseListener<OrderResponseBean> responseListener) {
        addDisposable(mOrderHelper.orderInServer(orderRequest, responseListener));
    }

    /**
     * Queries the server by the purchase's business order id. Status SUCCESS ends polling,
     * PENDDING re-queries after 3 seconds while budget remains, and any other reply fails at once.
     */
    public void checkOrderStatus(@NonNull final UserInfo userInfo, @NonNull final PurchaseData purchaseData) {
        addDisposable(mOrderHelper.checkOrderStatus(purchaseData.getBusinessOrderId(),
                new ResponseListener<OrderStatusBean>() {
            @Override
            public void onResponse(int resultCode, OrderStatusBean bean) {
                int responseCode = PaymentUtils.parsedResponseCode(resultCode);
                // Success requires parsed code 100, a non-null body and status SUCCESS, all
                // together.
                if(responseCode == 100 && bean != null && bean.getStatus() == OrderStatus.SUCCESS) {
                    //结束重试
                    retryCount.set(FAILED_RETRY_TIMES);

                    //真正的到账，立即更新金额
                    if("yb".equals(bean.getAccountType())) {
                        // Updates the balance from the server's usable balance for the account
                        // type. An unknown type updates neither balance, but success is still
                        // dispatched.
                        BalanceManager.getInstance().updateCoin(bean.getUsableBalance());
                    } else if("jb".equals(bean.getAccountType())) {
                        BalanceManager.getInstance().updateDiamond(bean.getUsableBalance());
                    }

                    // Stores the richer flag on the purchase data that the success result carries.
                    purchaseData.setRicher(bean.isRicher());
                    PurchaseManager.getService()
                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(200)
                                    .state(5)
                                    .purchaseData(purchaseData)
                                    .build());

                } else if (responseCode == 100 && bean != null
                        && bean.getStatus() == OrderStatus.PENDDING) {
                    //query again
                    if(retryCount.getAndDecrement() > 0) {
                        // getAndDecrement tests the value before decrementing. Starting at 5, the
                        // reads 5, 4, 3, 2 and 1 each schedule a re-query after 3000 ms, and the
                        // sixth pending reply sees 0 and falls through to failure.
                        addDisposable(Observable.timer(3000L, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Re-enters with the same user and purchase data. The
                                        // shared counter carries the remaining budget from call to
                                        // call.
                                        checkOrderStatus(userInfo, purchaseData);
                                    }
                                }));
                    } else {
                        //retries exhausted and order is still pending
                        retryCount.set(FAILED_RETRY_TIMES);//终止轮询

                        // The reason is the pending status itself, so a timeout reports 101.
                        PurchaseManager.getService()
                                .dispatchPurchaseCompleted(PurchaseResult.newBuilder(201)
                                        .reasonCode(bean.getStatus())
                                        .debugMessage("query order status error or timeout")
                                        .build());
                    }

                } else {
                    retryCount.set(FAILED_RETRY_TIMES);//终止轮询

                    // The reason is the order status when the server answered 100, or PENDDING if
                    // the body was missing. Otherwise it is the raw resultCode.
                    PurchaseManager.getService()
                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(201)
                                    .reasonCode(responseCode == 100 ? (bean != null ? bean.getStatus() : OrderStatus.PENDDING) : resultCode)
                                    .debugMessage("query order status error or timeout")
                                    .build());
                }
            }
        }));
    }
}
