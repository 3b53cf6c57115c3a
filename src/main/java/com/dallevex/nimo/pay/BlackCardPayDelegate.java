/*
 * Builds payment parameters for a black card purchase and hands them to the inherited
 * dispatchPayment.
 */
package com.dallevex.nimo.pay;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.delegate.BasePayDelegate;
import com.dallevex.nimo.libpayment.server.PaymentParams;

public class BlackCardPayDelegate extends BasePayDelegate {

    public void payBlackCard(String goodId, String productId, String productName,
                             String amountFiat, String currency, boolean isSubscribe) {
        // The flag picks both codes: a subscription sends order type 112 with product type 1, and
        // a one-off purchase sends 113 with 0.
        String orderType = isSubscribe ? "112" : "113";
        PaymentParams paymentParams = PaymentParams.newBuilder()
                .productId(productId)
                .productType(isSubscribe ? 1 : 0)
                .productName(productName)
                .orderType(orderType)
                .businessId("1047")
                .channelId("200")
                .amount(amountFiat)
                .countryCode(RegionProvider.getCountryCode())
                .build();
        dispatchPayment(paymentParams);
    }
}
