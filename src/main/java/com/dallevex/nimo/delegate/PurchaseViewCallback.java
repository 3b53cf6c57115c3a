package com.dallevex.nimo.delegate;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

/**
 * 页面ui效果展示通知
 */
public interface PurchaseViewCallback {

    /**
     * 交易返回状态和消息提示
     */
    void onPurchaseSucceeded(PurchaseResult result);

    /**
     * 支付状态更改，交易失败情况分支提示
     */
    void onPurchaseFailed(PurchaseResult result);

    /**
     * 错误信息提示
     */
    void showErrorMessage(String desc, int retCode);

    /**
     * 交易流程状态提示，比如loading
     */
    void onLoadingStateChanged(boolean isLoading, int eventCode);

}
