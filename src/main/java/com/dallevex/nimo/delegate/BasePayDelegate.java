/*
 * Holds the container delegate weakly and the view callback strongly. bindDelegate must run before
 * dispatchPayment, which passes the payment parameters and that callback on to the container's
 * startPurchase.
 */
package com.dallevex.nimo.delegate;

import com.dallevex.nimo.libpayment.server.PaymentParams;

import java.lang.ref.WeakReference;

/**
 * 支付基类代理
 */
public abstract class BasePayDelegate {
    /**
     * 使用弱引用持有外部代理实例
     */
    private WeakReference delegateRef;

    /**
     * 支付状态回调
     */
    private PurchaseViewCallback viewCallback;

    /**
     * 绑定代理
     */
    public void bindDelegate(PurchaseContainerDelegate disposable, PurchaseViewCallback callback) {
        delegateRef = new WeakReference(disposable);
        viewCallback = callback;
    }

    /**
     * 发起交易的时候需要显式调用
     */
    public void dispatchPayment(PaymentParams paymentParams){
        // Does nothing when no delegate has been bound yet, or when the bound container has
        // already been garbage-collected.
        if (delegateRef !=null
                && delegateRef.get()!=null){
            ((PurchaseContainerDelegate)delegateRef.get()).startPurchase(paymentParams,viewCallback);
        }
    }
}
