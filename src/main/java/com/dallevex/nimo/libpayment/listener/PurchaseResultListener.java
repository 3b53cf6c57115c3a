/*
 * Purchase callback with three hooks: ready, an in-progress int value, and a non-null completion
 * result.
 */
package com.dallevex.nimo.libpayment.listener;

import androidx.annotation.NonNull;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

public interface PurchaseResultListener {
    void onPurchaseReady();
    void onPurchasing(int value);
    void onPurchaseCompleted(@NonNull PurchaseResult purchaseResult);
}
