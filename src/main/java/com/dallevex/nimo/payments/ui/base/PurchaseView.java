package com.dallevex.nimo.payments.ui.base;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

/**
 * 购买支付之后,账号信息
 */
public interface PurchaseView {
    // 付费结果
    void onPurchaseSuccess(PurchaseResult result);
    /**
     * BasePayActivity implements all three callbacks as no-ops. Subclasses override the ones they
     * need.
     */
    void onPurchaseFailure(PurchaseResult result);

    /**
     * 购买进度变化
     * @param isPendingFlag false 购买开始
     *                       true 购买结束
     * @param pendingState 购买状态 订单创建 或 确认中
     */
    void onPurchaseStateChanged(boolean isPendingFlag, int pendingState);
}
