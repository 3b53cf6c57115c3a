package com.dallevex.nimo.delegate;

import com.dallevex.nimo.libpayment.server.PaymentParams;

/**
 * 用户事件分发的接口
 */
public interface PurchaseContainerDelegate {
    /**
     * 启动交易
     * @param callback 业务UI状态回调
     */
    void startPurchase(PaymentParams paymentParams, PurchaseViewCallback callback);

}
