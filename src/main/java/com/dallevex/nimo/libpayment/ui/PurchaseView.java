/*
 * Callbacks a purchase screen implements to show loading, success, failure and a richer notice.
 */
package com.dallevex.nimo.libpayment.ui;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

public interface PurchaseView {

    void showLoading(boolean isLoading);

    void showSuccess(PurchaseResult purchaseResult);

    void showFailure(PurchaseResult purchaseResult);

    void showRicher();
}
