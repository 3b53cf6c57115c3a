package com.dallevex.nimo.payments.ui.base;

/**
 * 可发起购买的Activity.
 */
public interface PurchaseStarter {
}
