/*
 * A web page activity that carries out subscription purchases requested by the page's JavaScript.
 * The page calls the registered SubscriptionCallBack, purchaseSubscription picks an order type and
 * checks the diamond balance, and then it hands PaymentParams to the PurchaseController. The
 * controller reports back through the PurchaseView methods showSuccess and showFailure. These send
 * a numeric status to the page via __subscribePayCallback__, post a SubscribeResultEvent, show a
 * toast and log a tracking event. A balance listener also sends status 6 whenever diamonds change;
 * it is added in onCreate and removed in onDestroy.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.ui.PurchaseController;
import com.dallevex.nimo.libpayment.ui.PurchaseView;
import com.dallevex.nimo.libpayment.ui.impl.PurchaseControllerImpl;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payment.charge.ui.activity.UserAccountActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.romFloat.manager.PermissionExtraInfoManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MySubscribeActivity extends WebBrowserActivity implements PurchaseView {

    /**
     * Kept as a field so that onDestroy removes the same listener instance that onCreate added.
     */
    private BalanceUpdateListener balanceListener;

    private PurchaseController purchaseController;

    /**
     * Passes the url and title as "url" and "title" extras and sets the apply-permission flag on
     * PermissionExtraInfoManager before starting the activity.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, MySubscribeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        PermissionExtraInfoManager.getInstance().getFloatExtraInfoBean().setApplyPermission(true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The controller is created and attached before super.onCreate, so it already exists when
        // the page can first ask for a purchase.
        purchaseController = new PurchaseControllerImpl(UserMgr.getInstance().getUserInfo(), this);
        purchaseController.attach(this);

        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                // Every diamond update sends status 6 to the page; the new balance itself is not
                // passed on.
                sendPayCallback(6);
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);

        super.onCreate(savedInstanceState);

        //订阅支付
        webView.registerCallBack("SubscriptionCallBack", new SubscriptionCallBack() {
            @Override
            public void onSubscribe(String anchorid, String product_id, String product_name, String amount, String type, boolean isNeedConfirm) {
                // If Lock.tryLock refuses the R.id.top_arrow key, the request is dropped without
                // any feedback to the page.
                if (!Lock.tryLock(R.id.top_arrow)) {
                    return;
                }
                purchaseSubscription(anchorid, product_id, product_name, amount, type, isNeedConfirm);
            }
        });

    }

    /**
     * The order type comes from type and isNeedConfirm: type "1" gives "104" or "101", and any
     * other type gives "102" or "103" (confirm first, then no confirm). For example, type "2"
     * without confirmation is sent as order type "103" with productType 0.
     */
    private void purchaseSubscription(String anchorid, String product_id, String product_name, String amount, String type, boolean isNeedConfirm) {
        //1代表钻石订阅
        String orderType;
        if ("1".equals(type)) {
            try {
                // For example, an amount of "50" with 30 diamonds opens the top-up dialog and
                // returns without buying, while 80 diamonds goes on to the purchase.
                double needAmount = Double.parseDouble(amount);
                if (BalanceManager.getInstance().getDiamond() < needAmount) {
                    new CommonTextDialog(this)
                            .setConfirmText(ResourceUtils.getString(R.string.recharge_now))
                            .setCancelText(ResourceUtils.getString(R.string.cancel))
                            .setContent(ResourceUtils.getString(R.string.subsccibe_diamond_topup))
                            .setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onCancelClick(BaseCommonDialog baseCommonDialog, View view) {
                                    baseCommonDialog.dismiss();
                                }

                                @Override
                                public void onConfirmClick(BaseCommonDialog baseCommonDialog, View view) {
                                    // Confirming opens the account screen with source
                                    // "subscription" and closes the dialog; the purchase is not
                                    // retried.
                                    UserAccountActivity.startFromSource(MySubscribeActivity.this, "subscription", 0);
                                    baseCommonDialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .show();

                    return;
                }
            } catch (NumberFormatException e) {
                // When the amount does not parse, the balance check is skipped and the purchase
                // still goes ahead with the raw amount string.
                LogManager.d("Subscription", "subscription amount is not a valid number");
            }
            orderType = isNeedConfirm ? "104" : "101";
        } else {
            orderType = isNeedConfirm ? "102" : "103";
        }

        if (purchaseController != null) {
            // Business id "1047" and channel id "200" are fixed, and the country code comes from
            // the current region.
            purchaseController.purchase(PaymentParams
                    .newBuilder()
                    .productId(product_id)
                    .productType(isNeedConfirm ? 1 : 0)
                    .productName(product_name)
                    .orderType(orderType)
                    .anchorId(anchorid)
                    .businessId("1047")
                    .channelId("200")
                    .amount(amount)
                    .countryCode(RegionHelper.getInstance().getCurrentRegion().getRegionCode())
                    .build());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed after super.onDestroy, so a balance update can still reach
        // sendPayCallback until then.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void showRicher() {
    }

    @Override
    public void showSuccess(PurchaseResult result) {
        LogManager.d("Subscription", "success");
        // The page gets status 1 when the result carries purchase data and status 5 otherwise,
        // including when the result is null.
        sendPayCallback(result != null && (result.getPurchaseData() != null) ? 1 : 5);
        postSubscribeResult(0);
        ToastUtil.showLong(CommonUtil.formatString(getResources().getString(R.string.subscribe_room_successtoast), ""));

        HashMap<String, String> map = new HashMap<>();
        // A null result is logged as the literal string "null" for orderId.
        map.put("orderId", result != null ? result.getBusinessOrderId() : "null");
        DataTrackerManager.getInstance().onEvent("subscribe_success", map);
    }

    @Override
    public void showFailure(PurchaseResult result) {
        int errorCode = result.getReasonCode();
        Log.d("Subscription", "" + "failed!! errorCode:" + errorCode);
        postSubscribeResult(1);
        // A parsed response code of 113 gives status 4 and the fail-cancel toast; any other code
        // gives status 2 and the fail-no-net toast. Either way, result 1 is posted first.
        if (PaymentUtils.parsedResponseCode(errorCode) == 113) {
            sendPayCallback(4);
            ToastUtil.showLong(ResourceUtils.getString(R.string.subscribe_room_failcannel));
        } else {
            sendPayCallback(2);
            ToastUtil.showLong(ResourceUtils.getString(R.string.subscribe_room_failnonet));
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("reason", String.valueOf(errorCode));
        map.put("orderId", result.getBusinessOrderId());
        DataTrackerManager.getInstance().onEvent("subscribe_failed", map);
    }

    /**
     * Builds {"status":n}, and JSONObject.quote turns it into a JavaScript string literal, so the
     * page receives a string and not an object. For example, status 6 loads
     * javascript:__subscribePayCallback__("{\"status\":6}").
     */
    private void sendPayCallback(int status) {
        Map resultMap = new HashMap();
        resultMap.put("status", status);
        JSONObject json = new JSONObject(resultMap);
        String url = "javascript:__subscribePayCallback__(" + JSONObject.quote(json.toString()) + ")";

        webView.loadUrl(url);
    }

    private void postSubscribeResult(int result) {
        // Posted on the event bus for other screens: 0 after success and 1 after failure.
        SubscribeResultEvent resultEvent = new SubscribeResultEvent(result);
        EventBusManager.post(resultEvent);
    }
}
