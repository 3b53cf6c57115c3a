/*
 * Drives the server side of a payment. makePayment queries product details, requests a token,
 * creates an order with the product's price and currency, then hands the returned order id to the
 * platform pay flow. makeVirtualPayment skips the product query and deducts diamonds once the
 * order is created. checkOrderStatus polls an order after payment: on success it updates the local
 * balance, and on a pending status it retries on a timer, using one retry counter shared across
 * calls. Outcomes are reported by dispatching a PurchaseResult through PurchaseManager's service
 * rather than by returning values, and each request's Disposable is passed to addDisposable.
 */
package com.dallevex.nimo.payments.ui.base;

import android.app.Activity;
import android.text.TextUtils;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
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
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.CancelOrderParamV2;
import com.calnorel.wup.nimo_buss.CancelOrderRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 支付工具类
 */

public class BasePayPresenter<T extends PurchaseView> extends AbsBasePresenter<T> {

    private OrderHelper mOrderHelper;
    /**
     * Held weakly so pending callbacks do not keep the activity alive; makePayment's order
     * callback drops its result when this reference is cleared or the activity is invalid.
     */
    private WeakReference<Activity> mActivity;

    //重试计数器，订单状态仍在确认中时递减，用完后停止重试
    private AtomicInteger retryCount = new AtomicInteger(5);


    public BasePayPresenter(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mOrderHelper = new OrderHelper();
    }


    /**
     * 向服务器请求创建本地订单
     *
     * @param paymentParams 支付参数，创建订单的基本参数，由业务方创建
     * @param price         商品价格
     * @param currency      货币类型
     * @param listener      创建订单的回调
     */
    private void fetchTokenAndCreateOrder(PaymentParams paymentParams, String price, String currency, ResponseListener listener) {
        // The order is submitted only when the parsed token response code is 100 and a non-empty
        // token came back. Otherwise a 201 result with the raw response code is dispatched, and
        // listener is never called.
        requestToken(new ResponseListener<TokenResponseBean>() {
            @Override
            public void onResponse(int resultCode, TokenResponseBean responseData) {
                int ret = PaymentUtils.parsedResponseCode(resultCode);
                LogUtil.info("PayPresenter", "getToken, responseCode:" + resultCode + "; ret:" + ret);
                if (ret == 100 && responseData != null && !TextUtils.isEmpty(responseData.getToken())) {
                    String token = responseData.getToken();
                    LogUtil.info("PayPresenter", "getToken, token received");
                    // price and currency are passed through unchanged: makePayment supplies the
                    // product's micros price and currency code, while makeVirtualPayment supplies
                    // "0" and "jb".
                    OrderRequest orderRequest = paymentParams.createOrderRequest(token,price,currency);
                    submitOrderToServer(orderRequest, listener);
                } else {
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(201)
                                    .reasonCode(resultCode).debugMessage("ordered get token occur errors")
                                    .build()
                    );
                }
            }
        });

    }

    /**
     * 请求服务器，创建订单 并监听创建的结果
     *
     * @param orderRequest 订单请求参数
     * @param listener     请求成功后返回的参数
     */
    private void submitOrderToServer(OrderRequest orderRequest, ResponseListener listener) {
        Disposable disposable = mOrderHelper.orderInServer(orderRequest, listener);
        addDisposable(disposable);
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    public void cancelOrder(String orderId) {
        CancelOrderParamV2 param = new CancelOrderParamV2();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.bussinessOrderId = orderId;
        // The outcome is only logged; neither success nor failure dispatches a PurchaseResult, so
        // callers get no purchase callback from a cancel.
        Disposable disposable = mOrderHelper.cancelOrder(param).subscribe(rsp -> onCancelOrderSuccess(rsp), e -> onCancelOrderError(e));
        addDisposable(disposable);
    }


    /**
     * 取消订单回调
     */
    private static void onCancelOrderSuccess(CancelOrderRsp rsp) {
        LogUtil.info("cancelOrder", "order canceled ! code:" + rsp.code);
    }

    /**
     * 取消订单异常回调
     */
    private static void onCancelOrderError(Throwable throwable) {
        LogUtil.error("cancelOrder", "order canceled exception: " + throwable.getMessage());
    }


    /**
     * 查询订单信息的方法，
     * 从服务器获取到账余额并更新本地余额
     * 如果查询出现 101 订单confirm还在执行中，定时重新查询几次
     */
    public void checkOrderStatus(PurchaseData purchaseData) {
        LogUtil.info("checkOrderStatus", "checkOrderStatus");
        Disposable disposable = mOrderHelper.checkOrderStatus(purchaseData.getBusinessOrderId(), new ResponseListener<OrderStatusBean>() {
            @Override
            public void onResponse(int resultCode, OrderStatusBean orderStatusData) {
                int ret = PaymentUtils.parsedResponseCode(resultCode);
                LogUtil.info("checkOrderStatus", "resultCode : " + ret);
                if (orderStatusData != null) {
                    LogUtil.info("checkOrderStatus", "orderStatus : " + orderStatusData.getStatus());
                }
                // Status 102 means the order has succeeded. The counter is reset here so the next
                // order starts with the full retry budget.
                if (ret == 100 && orderStatusData != null && orderStatusData.getStatus() == 102) { // 订单已成功
                    retryCount.set(5);
                    // The account type picks which local balance receives the server's usable
                    // balance: "yb" goes to coins and "jb" to diamonds; any other type leaves both
                    // untouched.
                    if ("yb".equals(orderStatusData.getAccountType())) {
                        BalanceManager.getInstance().updateCoin(orderStatusData.getUsableBalance());
                    } else if ("jb".equals(orderStatusData.getAccountType())) {
                        BalanceManager.getInstance().updateDiamond(orderStatusData.getUsableBalance());
                    }
                    // The server's extra fields are copied onto the caller's PurchaseData, which
                    // is then dispatched as result 200 with state 5.
                    purchaseData.setRicher(orderStatusData.isRicher());
                    purchaseData.setLuckUser(orderStatusData.getLuckUser());
                    purchaseData.setAppCurrency(orderStatusData.getAppCurrency());
                    purchaseData.setCouponDiamond(orderStatusData.getCouponDiamond());
                    purchaseData.setPresentedDiamond(orderStatusData.getPresentedDiamond());
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(200)
                                    .state(5)
                                    .purchaseData(purchaseData).build()
                    );
                } else if (ret == 100 && orderStatusData != null && orderStatusData.getStatus() == 101) {
                    // getAndDecrement tests the value before decrementing. Starting from 5,
                    // pending replies schedule a re-check while it reads 5, 4, 3, 2 and 1, so up
                    // to five re-queries 3 seconds apart follow the first query. The sixth pending
                    // reply reads 0 and falls to the else branch. Because retryCount is a field,
                    // overlapping checks on different orders draw from the same budget.
                    if (retryCount.getAndDecrement()>0) {
                        addDisposable(Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                // The recursive call registers its own Disposable and reuses the
                                // same PurchaseData, so fields set on success land on the caller's
                                // object.
                                checkOrderStatus(purchaseData);
                            }
                        }));
                    } else {
                        // Once retries run out, the counter is restored to 5 and result 101 is
                        // dispatched with status 101 as the reason.
                        retryCount.set(5);
                        PurchaseManager.getService().dispatchPurchaseCompleted(
                                PurchaseResult.newBuilder(101)
                                        .reasonCode(orderStatusData.getStatus())
                                        .debugMessage("query order status pending")
                                        .build()
                        );
                    }
                } else {
                    retryCount.set(5);
                    // This covers every other outcome: a parsed code other than 100, a null body,
                    // or a status that is neither 101 nor 102. The reason code is the order status
                    // when the code was 100 and a body exists, 101 when the code was 100 without a
                    // body, and otherwise the raw result code.
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(201)
                                    .reasonCode(ret == 100 ? (orderStatusData != null ? orderStatusData.getStatus() : 101) : resultCode)
                                    .debugMessage("query order status error or timeout")
                                    .build()
                    );
                }
            }
        });
        addDisposable(disposable);
    }

    /**
     * 向服务器查询充值信息，并分发购买结果
     */
    public void requestCharge(PurchaseResult purchaseResult) {
        // Re-dispatches the given result with its result code, state and debug message, replacing
        // only the reason code with one derived from the charge info; any purchase data on the
        // original is not carried over.
        ChargeReq chargeParam = new ChargeReq();
        chargeParam.baseParam = RepositoryUtil.buildBaseParam();
        Disposable disposable = mOrderHelper.getChargeInfo(chargeParam).subscribe(rsp -> {
            dispatchChargeSuccess(purchaseResult, rsp);
        }, throwable -> {
            dispatchChargeError(purchaseResult, throwable);
        });
        addDisposable(disposable);
    }

    private static void dispatchChargeSuccess(PurchaseResult purchaseResult, ChargeRsp rsp) {
        int reasonCode;
        // firstCharge 0 maps to reason 128 and any other value to 129; a failed request also
        // dispatches 129 through dispatchChargeError.
        if (rsp.firstCharge == 0) {
            reasonCode = 128;
        } else {
            reasonCode = 129;
        }
        PurchaseManager.getService().dispatchPurchaseCompleted(
                PurchaseResult.newBuilder(purchaseResult.getResultCode())
                        .state(purchaseResult.getState())
                        .reasonCode(reasonCode)
                        .debugMessage(purchaseResult.getDebugMessage())
                        .build()
        );
    }

    private static void dispatchChargeError(PurchaseResult purchaseResult, Throwable throwable) {
        PurchaseManager.getService().dispatchPurchaseCompleted(
                PurchaseResult.newBuilder(purchaseResult.getResultCode())
                        .state(purchaseResult.getState())
                        .reasonCode(129)
                        .debugMessage(purchaseResult.getDebugMessage())
                        .build()
        );
    }

    /**
     * 获取 token
     */
    public void requestToken(ResponseListener listener) {
        // The listener receives the raw result code and token body; callers parse the code
        // themselves, as fetchTokenAndCreateOrder does.
        Disposable disposable = mOrderHelper.getToken(listener);
        addDisposable(disposable);
    }


    /**
     * 统一付费接口，先获取商品信息->获取token->创建订单->拉起付费流程
     */
    public void makePayment(PaymentParams paymentParams) {
        //正在发起请求创建订单
        PurchaseManager.getService().dispatchPurchasing(1);

        // The query result picks the path. Code 200 with details continues to token and order
        // creation. Code 200 without details, or any other code, dispatches 202 with the query's
        // reason code, and no token is requested.
        PurchaseManager.getService().querySkuDetails(paymentParams.getProductId(), paymentParams.getProductType(), new ProductDetailsResultListener() {
            @Override
            public void onProductDetailsResponse(SkuDetailsResult skuDetailsResult) {
                //商品查询结果
                int skuQueryCode = skuDetailsResult.getResultCode();
                LogUtil.info("PayPresenter", "makePayment querySkuDetails, ret: " + skuQueryCode);
                if (skuQueryCode == 200) {
                    SkuDetailsData skuDetailsData = skuDetailsResult.getSkuDetailsData();
                    if (skuDetailsData != null) {
                        LogUtil.info("PayPresenter", "makePayment order");
                        fetchTokenAndCreateOrder(paymentParams, skuDetailsData.getMicrosPrice(), skuDetailsData.getCurrencyCode(), new ResponseListener<OrderResponseBean>() {
                            @Override
                            public void onResponse(int resultCode, OrderResponseBean orderResponseBean) {
                                // The activity is checked before startPayFlow because the pay flow
                                // needs a live activity. If it is gone, the order response is
                                // dropped and no result is dispatched.
                                Activity activity = mActivity.get();
                                if (CommonViewUtil.isActivityInvalid(activity)) {
                                    return;
                                }
                                int parsedResponseCode = PaymentUtils.parsedResponseCode(resultCode);
                                LogUtil.info("PayPresenter", "makePayment orderInServer " + parsedResponseCode);
                                // A parsed code of 100 with a body starts the pay flow using the
                                // server's business order id together with the sku details, amount
                                // and product type. Any other outcome dispatches 201 with the raw
                                // code.
                                if (parsedResponseCode == 100 && orderResponseBean != null) {
                                    //服务器返回了订单相应的信息，拉起支付流程
                                    PurchaseManager.getService().startPayFlow(activity, skuDetailsData, orderResponseBean.getBusinessOrderId(), paymentParams.getAmount(), paymentParams.getProductType());

                                } else {
                                    PurchaseManager.getService().dispatchPurchaseCompleted(
                                            PurchaseResult.newBuilder(201)
                                                    .reasonCode(resultCode).debugMessage("ordered in server occur errors")
                                                    .build());
                                }
                            }
                        });
                    } else {
                        PurchaseManager.getService().dispatchPurchaseCompleted(
                                PurchaseResult.newBuilder(202)
                                        .reasonCode(skuDetailsResult.getReasonCode()).debugMessage("can not query sku from server").build());
                        LogUtil.error("PayPresenter", "makePayment SKU_NOT_EXIST");
                    }
                } else {
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(202)
                                    .reasonCode(skuDetailsResult.getReasonCode())
                                    .debugMessage("sku queried error")
                                    .build());
                }
            }
        });
    }

    /**
     * @param paymentParams 虚拟资产发放
     */
    public void makeVirtualPayment(PaymentParams paymentParams) {
        // Unlike makePayment, there is no product query and no activity check, and success is
        // dispatched straight from the order response without a pay flow.
        PurchaseManager.getService().dispatchPurchasing(1);
        LogUtil.info("PayPresenter", "makePaymentByVir order");
        fetchTokenAndCreateOrder(paymentParams, "0", "jb", new ResponseListener<OrderResponseBean>() {
            @Override
            public void onResponse(int resultCode, OrderResponseBean orderResponseBean) {
                int parsedResponseCode = PaymentUtils.parsedResponseCode(resultCode);
                LogUtil.info("PayPresenter", "makePaymentByVir orderInServer " + parsedResponseCode);
                if (parsedResponseCode == 100 && orderResponseBean != null) {
                    // Success (200, state 5) is dispatched before the local diamond deduction
                    // below.
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(200)
                                    .state(5).build());
                    try {
                        // The amount string is parsed as a long. If it is not a number, the
                        // exception is printed and the local diamond balance is left unchanged;
                        // the success result has already been dispatched by then.
                        BalanceManager.getInstance().costDiamond(Long.parseLong(paymentParams.getAmount()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Order creation failures dispatch 201 with the raw response code, and no
                    // diamonds are deducted.
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(201)
                                    .reasonCode(resultCode).debugMessage("ordered in server occur errors")
                                    .build());
                }
            }
        });
    }
}
