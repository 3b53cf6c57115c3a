/*
 * Ties a purchase screen to PurchaseManager and BasePayPresenter. Attaching to a host creates the
 * presenter and registers lifecycle hooks: on create it attaches the view and initializes
 * PurchaseManager, on start and stop it adds and removes the result listener, on resume it
 * refreshes the token, and on destroy it detaches the view. purchase passes the stored token to
 * the presenter. Results come back through the listener, which updates the view, starts server
 * polling for successful results that are not final, and refetches the token after each final
 * success or failure. Store flow activity results are turned into dispatched purchase results.
 */
package com.dallevex.nimo.libpayment.ui.impl;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;
import com.dallevex.nimo.libpayment.ui.BasePayPresenter;
import com.dallevex.nimo.libpayment.ui.PurchaseController;
import com.dallevex.nimo.libpayment.ui.PurchaseView;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.udb.bean.UserInfo;

public class PurchaseControllerImpl implements LifecycleObserver, PurchaseController {


    /**
     * Intent extra keys read from store flow results.
     */
    private static final String PURCHASE_DATA = "inAppPurchaseData";
    private static final String RETURN_CODE = "returnCode";
    private static final String ERROR_MESSAGE = "errMsg";
    private static final String TAG = "PurchaseController";
    private BasePayPresenter<PurchaseView> presenter;

    private PurchaseView purchaseView;

    private UserInfo userInfo;

    /**
     * Latest token from the server. It is null after a failed fetch and is passed as is to the
     * presenter, so a purchase started before a fetch succeeds carries null.
     */
    private String mToken;

    private Activity context;

    /**
     * One listener serves every token fetch. On code 106 it clears the token and asks again, up to
     * three times, then resets its counter. For example, four 106 replies in a row give three
     * re-requests and a log on the fourth.
     */
    private ResponseListener<TokenResponseBean> getTokenResponseListener = new ResponseListener<TokenResponseBean>() {
        private int retryCount = 3;

        @Override
        public void onResponse(int resultCode, TokenResponseBean response) {
            int parsedResponseCode = PaymentUtils.parsedResponseCode(resultCode);
            if(parsedResponseCode == 100 && response != null
                    && !TextUtils.isEmpty(response.getToken())) {
                mToken = response.getToken();
                retryCount = 3;
            } else if(parsedResponseCode == 106) {
                //重新获取token
                mToken = null;
                if(retryCount <= 0) {
                    LogManager.d(TAG, "getToken retry 3 times failed");
                    retryCount = 3;
                } else if(presenter != null) {
                    // Passes itself again so that the next reply counts against the same budget.
                    presenter.getToken(userInfo, this);
                    retryCount -- ;
                    LogManager.d(TAG, "getToken failed and retry");
                }
            } else {
                // Any other error clears the token without retrying.
                mToken = null;
                retryCount = 3;
                LogManager.d(TAG, "server error:" + resultCode);
            }
        }
    };

    private PurchaseResultListener purchaseResultListener = new PurchaseResultListener() {
        @Override
        public void onPurchaseReady() {
        }

        @Override
        public void onPurchasing(int state) {
            // States 1 and 3 show loading, and state 1 also records a shown event. State 2 hides
            // loading, and any other value is ignored.
            switch (state) {
                case 1:
                    purchaseView.showLoading(true);
                    DataTrackerManager.getInstance().onEvent("charge_charging_shown", null);
                    break;
                case 2:
                    purchaseView.showLoading(false);
                    break;
                case 3:
                    purchaseView.showLoading(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPurchaseCompleted(@NonNull PurchaseResult purchaseResult) {
            if(purchaseResult.getResultCode() == 200) {
                // State 5 marks a finished order. Any other 200 result, such as state 4 from
                // onPurchaseResult, starts server polling with its purchase data and keeps loading
                // shown.
                if(purchaseResult.getState() == 5) {
                    purchaseView.showLoading(false);
                    purchaseView.showSuccess(purchaseResult);

                    if(purchaseResult.isRicher()) {
                        purchaseView.showRicher();
                    }
                    //再次请求token(http)
                    if(presenter != null) {
                        presenter.getToken(userInfo, getTokenResponseListener);
                    }
                } else {
                    //query order
                    if(presenter != null) {
                        presenter.checkOrderStatus(userInfo, purchaseResult.getPurchaseData());
                        purchaseView.showLoading(true);
                    }
                }
            } else {
                // Any non-200 result logs its debug message, hides loading and shows the failure.
                LogManager.d(TAG, purchaseResult.getDebugMessage());
                purchaseView.showLoading(false);
                purchaseView.showFailure(purchaseResult);

                //重新获取token
                if(presenter != null) {
                    presenter.getToken(userInfo, getTokenResponseListener);
                }
            }
        }
    };

    /**
     * Holds only the user and the view. attach must run before the lifecycle hooks, because they
     * use the presenter that init creates.
     */
    public PurchaseControllerImpl(UserInfo userInfo, PurchaseView view) {
        this.userInfo = userInfo;
        purchaseView = view;
    }

    @Override
    public void attach(FragmentActivity activity) {
        init(activity);
        // addObserver replays lifecycle events up to the owner's current state, so attaching after
        // the host's onCreate still runs onCreate here.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void attach(Fragment fragment) {
        // Uses the fragment's activity as the pay context but observes the fragment's own
        // lifecycle. A detached fragment yields null, and init throws.
        init(fragment.getActivity());
        fragment.getLifecycle().addObserver(this);
    }

    private void init(FragmentActivity activity) {

        if (activity == null || activity.isDestroyed()) {
            //不挂载则无法正常使用
            throw new RuntimeException("can't attached to a null or destroyed activity!");
        }

        context = activity;
        // A new presenter is created on each attach, and it holds the activity only weakly.
        presenter = new BasePayPresenter<>(activity);
    }

    @Override
    public void purchase(PaymentParams params) {
        // Order types "104" and "101" take the server-only path. All others query the store SKU
        // first.
        if("104".equals(params.getOrderType())
                || "101".equals(params.getOrderType())) {
            presenter.makePaymentByVir(mToken, userInfo, params);
        } else {
            presenter.makePayment(mToken, userInfo, params);
        }
    }

    @Override
    public void onPurchaseResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 4002 and 2001 are handled. For either one, a null intent is ignored
        // and nothing is dispatched.
        if(requestCode == 4002) {

            if(data == null) {
                return;
            }
            // returnCode defaults to 1, so an intent without it counts as a failure. Only 0 means
            // success.
            int returnCode = data.getIntExtra(RETURN_CODE, 1);
            if(returnCode == 0) {
                try {
                    // Hands the parsed purchase to PurchaseManager, then dispatches 200 with state
                    // 4, which the listener turns into server polling.
                    PurchaseData purchaseData = PurchaseData.parse(data);
                    PurchaseManager.getService().handlePurchase(purchaseData);
                    PurchaseManager.getService()
                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(200)
                                    .state(4)
                                    .purchaseData(purchaseData)
                                    .build());

                } catch (DeveloperPayloadNullException e) {
                    // A missing developer payload fails with 202 and reason -1, and the raw
                    // purchase extra is reported.
                    e.printStackTrace();
                    PurchaseManager.getService()
                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                    .reasonCode(-1)
                                    .debugMessage("develop payload is null")
                                    .build());
                    PaymentReport.reportDeveloperPayloadError(data.getStringExtra(PURCHASE_DATA));
                }

            } else {
                // Store failures pass the store's return code as the reason and its message as the
                // debug text.
                String errorMsg = data.getStringExtra(ERROR_MESSAGE);
                PurchaseManager.getService()
                        .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                .reasonCode(returnCode)
                                .debugMessage(errorMsg)
                                .build());
            }

        } else if(requestCode == 2001) {
            if(data == null) {
                return;
            }
            int returnCode = data.getIntExtra(RETURN_CODE, 1);
            if(returnCode == 0) {
                // On success, purchases are queried for both types 0 and 1, and nothing is
                // dispatched here.
                PurchaseManager.getService().queryPurchases(0);
                PurchaseManager.getService().queryPurchases(1);
            } else {
                String errorMsg = data.getStringExtra(ERROR_MESSAGE);
                PurchaseManager.getService()
                        .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                .reasonCode(returnCode)
                                .debugMessage(errorMsg)
                                .build());
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Needs the presenter from init. PurchaseManager is initialized with the attached activity
        // before the later hooks use its service.
        presenter.attachView(purchaseView);
        PurchaseManager.initialize(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The result listener is registered only while the host is started. onStop removes it.
        PurchaseManager.getService().addOnPurchaseResultListener(purchaseResultListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        /**
         * 每次回来获取新鲜token
         */
        presenter.getToken(userInfo, getTokenResponseListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        PurchaseManager.getService().removeOnPurchaseListener(purchaseResultListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        presenter.detachView();
    }

}
