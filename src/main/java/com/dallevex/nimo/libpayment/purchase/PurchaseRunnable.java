/*
 * Runnable with a hook, empty by default, that subclasses override to receive an unavailability
 * code.
 */
package com.dallevex.nimo.libpayment.purchase;

public abstract class PurchaseRunnable implements Runnable {


    /**
     * 支付不可用回调
     */
    public void purchaseUnavailable(int code) {

    }
}
