/*
 * Implemented by screens that expose the controller used to start purchases.
 */
package com.dallevex.nimo.libpayment.ui;

public interface PurchaseStarter {

    PurchaseController getPurchaseController();
}
