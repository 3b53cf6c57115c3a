/*
 * Web page host for subscriptions: the page calls the registered SubscriptionCallBack plugin,
 * which builds payment parameters and hands them to a PurchaseController bound to this activity.
 * Outcomes come back through the PurchaseView callbacks, which post a SubscribeResultEvent, show a
 * toast, record a tracking event and send the page a numeric status through sendPayCallback.
 * Diamond balance changes from BalanceManager also reach the page, as status 6. The balance
 * listener is added in onCreate and removed in onDestroy, so it lives as long as the activity.
 */
package com.dallevex.nimo.payments.ui.subs;

import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.payments.ui.UserAccountActivity;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MySubscribeActivity extends WebBrowserActivity implements PurchaseView
{

    private PurchaseController purchaseController;
    private BalanceUpdateListener balanceUpdateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The controller is created before super.onCreate and before the plugin is registered, so
        // it already exists when a page callback first reaches subscribe2.
        purchaseController = new PurchaseControllerImpl(this);
        purchaseController.init(this);
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamond) {
                sendPayCallback(6);
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
        super.onCreate(savedInstanceState);
        webViewManager.registerPlugin("SubscriptionCallBack", new SubscriptionCallBack() {
            @Override
            public void onSubscriptionResult(String anchorUid, String productId, String productName, String productPrice, String countryCode, boolean autoRenew) {
                // The purchase starts only when the lock for the subscribe_flag key is acquired.
                // If the lock is not acquired, the callback does nothing.
                if(Lock.tryAcquireForKey(R.id.subscribe_flag)){
                    subscribe2(anchorUid, productId, productName, productPrice, countryCode, autoRenew);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is an anonymous inner class that holds this activity, so removing it keeps
        // the shared BalanceManager from calling into a destroyed activity.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
    }

    // Passes the subscription status to the page's JS callback.
    private void sendPayCallback(int status){
        Map paramsMap = new HashMap();
        paramsMap.put("status", status);

        JSONObject jsonObject = new JSONObject(paramsMap);

        // The JSON text is quoted a second time, so the page function receives a string rather
        // than an object. Status 6 gives javascript:__subscribePayCallback__("{\"status\":6}").
        String jsStr = "javascript:__subscribePayCallback__(" + JSONObject.quote(jsonObject.toString()) + ")";

        webViewManager.evaluateJs(jsStr);
    }


    /**
     * The countryCode argument only selects the order type and whether the balance is checked. The
     * payment itself is sent with RegionProvider's country code.
     */
    private void subscribe2(String anchorUid, String productId, String productName, String productPrice, String countryCode, boolean autoRenew) {
        String orderType;
        // For country code "1" the price is first compared with the diamond balance. With price
        // "30" and 20 diamonds, the top-up dialog is shown and the method returns without
        // purchasing. An unparsable price is only logged, and the purchase goes ahead.
        if ("1".equals(countryCode)) {
            try {
                double amount = Double.parseDouble(productPrice);
                if (BalanceManager.getInstance().getDiamond() < amount) {
                    final CommonTextDialog commonTextDialog = new CommonTextDialog(this);
                    commonTextDialog.setPositiveText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.recharge_now))
                            .setNegativeText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.cancel))
                            .setMessage(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.subsccibe_diamond_topup))
                            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                    // Opens the account screen with source "subscription". The
                                    // purchase is not restarted from here, and the dialog closes
                                    // on either button.
                                    UserAccountActivity.open(MySubscribeActivity.this, "subscription", 0);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true).show();
                    return;
                }
            } catch (NumberFormatException ex) {
                LogUtil.debugWithTag("Subscription", "subscription amount is not a valid number");
            }

            // Country "1" gives order type 104 for auto-renew and 101 otherwise, and any other
            // country gives 102 or 103. The productType below is 1 for auto-renew and 0 otherwise.
            if (autoRenew) {
                orderType = "104";
            } else {
                orderType = "101";
            }
        } else {
            if (autoRenew) {
                orderType = "102";
            } else {
                orderType = "103";
            }
        }
        if(purchaseController != null){
            purchaseController.startPurchase(PaymentParams.newBuilder()
                        .productId(productId)
                        .productType(autoRenew?1:0)
                        .productName(productName)
                        .orderType(orderType)
                        .anchorId(anchorUid)
                        .businessId("1047")
                        .channelId("200")
                        .amount(productPrice)
                        .countryCode(RegionProvider.getCountryCode())
                        .build());
        }
    }

    private void postSubscribeResult(int status) {
        EventBusManager.postIfHasSubscriber(new SubscribeResultEvent(status));
    }


    /**
     * Posts result 1, then maps the parsed reason code. A code of 113, 128 or 129 sends page
     * status 4 with one toast text, and any other code sends status 2 with another. The raw code
     * and the order id go to the "subscribe_failed" event.
     */
    @Override
    public void onPurchaseSuccess(PurchaseResult data) {
        int failReason = data.getReasonCode();

        LogUtil.debugWithTag("Subscription", "failed!! errorCode:" + failReason);
        postSubscribeResult(1);
        int reason = PaymentUtils.parsedResponseCode(failReason);
        if (113 == reason || 128 == reason || 129 == reason) {
            sendPayCallback(4);
            ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.subscribe_room_failcannel));
        } else {
            sendPayCallback(2);
            ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.subscribe_room_failnonet));
        }

        HashMap<String, String> reason1 = new HashMap<>();
        reason1.put("reason", String.valueOf(failReason));
        reason1.put("orderId", data.getBusinessOrderId());
        DataTrackerManager.getInstance().track("subscribe_failed", reason1);
    }

    /**
     * The page status is 1 when purchase data is present and 5 otherwise. A null result still
     * posts result 0 and tracks "null" as the order id.
     */
    @Override
    public void onPurchaseFailure(PurchaseResult data) {
        LogUtil.debugWithTag("Subscription", "success");
        sendPayCallback(data!=null&&data.getPurchaseData()!=null?1:5);
        postSubscribeResult(0);

        ToastUtil.showLongTextToast(CommonUtil.formatString(getResources().getString(com.dallevex.nimo.libpayment.R.string.subscribe_room_successtoast), ""));
        HashMap<String, String> parm = new HashMap<>();
        parm.put("orderId",data!=null?data.getBusinessOrderId():"null");
        DataTrackerManager.getInstance().track("subscribe_success", parm);
    }

    @Override
    public void onPurchaseStateChanged(boolean isLoading, int borderType) {
    }
}
