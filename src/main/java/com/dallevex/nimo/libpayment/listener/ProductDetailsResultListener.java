/*
 * Callback receiving a non-null SkuDetailsResult when a product details query answers.
 */
package com.dallevex.nimo.libpayment.listener;

import androidx.annotation.NonNull;

import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;

public interface ProductDetailsResultListener {
    void onProductDetailsResponse(@NonNull SkuDetailsResult skuDetailsResult);
}
