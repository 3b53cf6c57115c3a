/*
 * Order-creation request holding seventeen caller-supplied strings plus a fixed payVersion, all
 * copied into the parameter map by putParams after the base parameters. Several keys differ from
 * field names: price goes under localPrice, currencyType under currency, productId under prodId.
 * The two device identifiers are read when putParams runs, not stored in fields.
 */
package com.dallevex.nimo.libpayment.server.request;

import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.hy.HyDeviceProxy;

import java.util.Map;

public class OrderRequest extends PaymentRequest {
    private String token;
    private String payChannelId;
    private String amount;
    private String price;
    private String currencyType;
    private String productId;
    private String productName;
    private String orderType;
    private String anchorId;
    private String businessId;
    private String countryCode;
    private String chargeGroup;
    private String activityId;
    private String roomType;
    private String fansExpressionId;
    private String couponsId;
    private String commercialGameId;

    /**
     * No constructor sets this, so every order puts "1".
     */
    private String payVersion = "1"; // 1-新版本

    /**
     * Argument order differs from field order, with productId second and payChannelId seventh; all
     * are Strings, so a swapped argument still compiles.
     */
    public OrderRequest(
            String token, String productId, String productName,
            String orderType, String anchorId,
            String businessId, String payChannelId,
            String amount, String price, String currencyType
            , String countryCode, String chargeGroup, String activityId, String roomType, String fansExpressionId, String couponsId, String commercialGameId) {
        this.token = token;
        this.payChannelId = payChannelId;
        this.amount = amount;
        this.price = price;
        this.currencyType = currencyType;
        this.productId = productId;
        this.productName = productName;
        this.orderType = orderType;
        this.anchorId = anchorId;
        this.businessId = businessId;
        this.countryCode = countryCode;
        this.chargeGroup = chargeGroup;
        this.activityId = activityId;
        this.roomType = roomType;
        this.fansExpressionId = fansExpressionId;
        this.couponsId = couponsId;
        this.commercialGameId = commercialGameId;
    }

    @Override
    protected void putParams(Map<String, Object> paramMap) {
        // The base call puts proVersion first; no key below reuses that name, so nothing
        // overwrites it.
        super.putParams(paramMap);
        // Fetched on each putParams call, so the map gets the device values current when the map
        // is built.
        paramMap.put("deviceId", PaymentUtils.getUniqueId());
        paramMap.put("token", token);
        paramMap.put("businessId", businessId);
        paramMap.put("payChannelId", payChannelId);
        paramMap.put("amount", amount);
        paramMap.put("localPrice", price);
        paramMap.put("currency", currencyType);
        paramMap.put("prodId", productId);
        paramMap.put("productName", productName);
        paramMap.put("countryCode", countryCode);
        paramMap.put("anchorId", anchorId);
        paramMap.put("orderType", orderType);
        paramMap.put("chargeGroup", chargeGroup);
        paramMap.put("activityId", activityId);
        paramMap.put("roomType", roomType);
        paramMap.put("fansExpressionId", fansExpressionId);
        paramMap.put("couponsId", couponsId);
        paramMap.put("payVersion", payVersion);
        paramMap.put("safeDeviceId", HyDeviceProxy.instance().getSafeDeviceid());
        paramMap.put("commercialGameId",commercialGameId);
    }
}
