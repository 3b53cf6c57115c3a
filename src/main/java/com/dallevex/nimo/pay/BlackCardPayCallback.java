/*
 * Relays the outcome of a card purchase back to a web page through WebViewManager, alongside
 * toasts and tracking events. The page's callback id is the orderId given to setOrderId. Until
 * that id is set, nothing is sent to the page, though toasts and tracking still run. Every reply
 * to the page goes through sendWebResult under the JS function name blackCardResult.
 */
package com.dallevex.nimo.pay;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseViewCallback;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;

public class BlackCardPayCallback implements PurchaseViewCallback {

    private WebViewManager webViewManager;
    /**
     * Doubles as the JS callback id; null means no page is waiting for a reply.
     */
    private String orderId;

    public BlackCardPayCallback(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    /**
     * Drops the call when either the manager or the callback id is null, so a callback created
     * without a page stays silent.
     */
    private void sendWebResult(String funcName, String callbackId, String result) {
        if (webViewManager != null && callbackId != null) {
            webViewManager.handleJsCall(funcName, callbackId, result);
        }
    }

    @Override
    public void onPurchaseSucceeded(PurchaseResult result) {
        showChargeFailure(result.getReasonCode(), result.getBusinessOrderId());

        if (PaymentUtils.parsedResponseCode(result.getReasonCode()) == 113) {
            DataTrackerManager.getInstance().track("sys/pageshow/card/buy/toast", null);
        }
        int reason = result.getReasonCode();

        HashMap<String, String> param_token = new HashMap<>();
        param_token.put("reason", String.valueOf(reason));
        param_token.put("orderId", result.getBusinessOrderId());
        param_token.put("activity", "card");
        DataTrackerManager.getInstance().track("charge_fail_shown", param_token);
        DataTrackerManager.getInstance().trackAll("charge_fail_shown", param_token);
    }

    @Override
    public void onPurchaseFailed(PurchaseResult result) {
        // errorType is 2 when no purchase data came back and 1 otherwise, though showErrorMessage
        // reads neither argument.
        if (result.getPurchaseData() == null) {
            showErrorMessage(result.getBusinessOrderId(), 2);
        } else {
            showErrorMessage(result.getBusinessOrderId(), 1);
        }
    }

    /**
     * Only the parsed code picks the toast: 113, 128 and 129 show the cancel text, 125 the
     * duplicate-renew text, and anything else the generic failure text. The page still receives
     * the raw reason, not the parsed code.
     */
    private void showChargeFailure(int reason, String businessOrderId) {
        int code = PaymentUtils.parsedResponseCode(reason);
        if (code == 113 ||
                code == 128 ||
                code == 129
                ) {
            ToastUtil.showShort(R.string.charge_cancel_text);
        }else if(code == 125){
            ToastUtil.showShort(R.string.card_popup_duplicate_renew);
        } else {
            ToastUtil.showShort(R.string.dialog_recharge_fail);
        }
        if (orderId != null) {
            sendWebResult("blackCardResult", orderId, String.format("{code = \"{code: %s}\"}", String.valueOf(reason)));
        }
    }

    /**
     * Reports the fixed code 102, then refreshes the subscribe relation and clears the requesting
     * flag, so all three happen only when a page is waiting.
     */
    @Override
    public void showErrorMessage(String businessOrderId, int errorType) {
        if (orderId != null) {
            sendWebResult("blackCardResult", orderId, String.format("{code = \"{code: %s}\"}", String.valueOf(102)));
            BlackCardManager.Companion.getInstance().requestSubscribeRelation();
            BlackCardManager.Companion.getInstance().setIsRequesting(false);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading, int type) {

    }


    /**
     * Must be called before a result arrives for the page to get any reply.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
