/*
 * Builds a payment order from the base order fields plus the token, business, channel, amount,
 * currency and product values passed to the constructor.
 */
package com.dallevex.nimogameassist.bean.request.pay;

import com.dallevex.nimogameassist.core.udb.UserInfo;

import java.util.Map;
import java.util.UUID;

public class OrderRequest extends OrderBaseRequest {
    private String token;
    private String businessId;
    private String payChannelId;
    private String amount;
    private String currencyType;
    private String productId;
    private String productName;

    /**
     * The argument order differs from the field order: token, user, product id and product name
     * come before business and channel, so callers must follow this signature.
     */
    public OrderRequest(String token, UserInfo userInfo, String productId, String productName, String businessId, String payChannelId, String amount, String currencyType) {
        this.token = token;
        this.userInfo = userInfo;
        this.payChannelId = payChannelId;
        this.amount = amount;
        this.currencyType = currencyType;
        this.productId = productId;
        this.productName = productName;
        this.businessId = businessId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = super.toMap();
        // A new random UUID object is put on every toMap call, so deviceId changes between calls
        // and does not identify the device.
        params.put("deviceId", UUID.randomUUID());
        params.put("token", token);
        params.put("businessId", businessId);
        params.put("payChannelId", payChannelId);
        params.put("amount", amount);
        params.put("currency", currencyType);
        params.put("prodId", productId);
        params.put("productName", productName);
        return params;
    }
}
