/*
 * A payment-result delegate for a black-card purchase started from a web page. It shows a toast
 * for the result and, once a callback URL is set, reports a code back to the page through
 * WebViewManager.handleJsCall under the blackCardResult method. Loading state is ignored. If
 * setCallbackUrl has not been called, showToast only shows the toast and showErrorMessage does
 * nothing.
 */
package com.dallevex.nimo.livingroom.widget;

import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.utils.ToastUtil;

public class BlackCardPayView implements PurchaseViewDelegate {

    private String callbackUrl;

    private WebViewManager webViewManager;

    public BlackCardPayView(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    @Override
    public void setLoading(boolean loading, int loadingType) {
    }

    @Override
    public void showToast(int type, String msg) {

        // Parsed codes 113, 128 and 129 show the cancel text, 125 shows the duplicate-renewal
        // text, and every other code shows the generic failure text.
        switch (PaymentUtils.parsedResponseCode(type)){
            case 113:
            case 128:
            case 129:
                ToastUtil.showLongResToast(R.string.charge_cancel_text);
                break;
            case 125:
                ToastUtil.showLongResToast(R.string.card_popup_duplicate_renew);
                break;
            default:
                ToastUtil.showLongResToast(R.string.dialog_recharge_fail);
        }

        if(callbackUrl!=null){
            // The page receives the raw type, not the parsed code used to choose the toast.
            sendResult("blackCardResult", callbackUrl, String.format("{code = \"{code: %s}\"}", String.valueOf(type)));
        }
    }

    @Override
    public void showErrorMessage(String s, int errorCode) {

        if(callbackUrl!=null){
            // Errors always report the fixed code 102, whatever errorCode is. The subscription
            // relation is then requested again and the requesting flag is cleared, but only when a
            // callback URL is present.
            sendResult("blackCardResult", callbackUrl, String.format("{code = \"{code: %s}\"}", String.valueOf(102)));
            BlackCardManager.Companion.getInstance().requestSubscribeRelation();
        BlackCardManager.Companion.getInstance().setIsRequesting(false);
        }
    }

    private void sendResult(String method, String callbackUrl, String args) {
        if (webViewManager != null && callbackUrl != null)
            webViewManager.handleJsCall(method, callbackUrl, args);
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl=callbackUrl;
    }
}
