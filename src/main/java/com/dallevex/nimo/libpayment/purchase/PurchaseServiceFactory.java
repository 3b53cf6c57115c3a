/*
 * Package-private factory that cannot be instantiated; createPurchaseService ignores chargeGroup
 * and returns a new GooglePurchaseService on every call.
 */
package com.dallevex.nimo.libpayment.purchase;

import com.dallevex.nimo.libpayment.purchase.google.GooglePurchaseService;

final class PurchaseServiceFactory {

    private PurchaseServiceFactory() {

    }

    static PurchaseService createPurchaseService(String chargeGroup) {
        return new GooglePurchaseService();
    }

}
