/*
 * Wraps a purchase data JSON string and its signature, parsing the string once in the constructor
 * and keeping both raw strings as given. Each getter reads one field from the parsed JSONObject
 * with an org.json opt method. A missing or unconvertible field therefore yields 0, false or an
 * empty string instead of throwing.
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import org.json.JSONException;
import org.json.JSONObject;

public class HWPurchaseData {

    private final String inAppPurchaseData;
    private final String signature;
    private final JSONObject parsedJson;

    public HWPurchaseData(String inAppPurchaseData, String signature) throws JSONException {
        this.inAppPurchaseData = inAppPurchaseData;
        this.signature = signature;
        // Parsing here makes malformed data fail at construction with JSONException rather than
        // later in a getter.
        parsedJson = new JSONObject(inAppPurchaseData);
    }

    public long getApplicationId() {
        // optLong truncates a fractional JSON number, so an applicationId of 12.7 would read as
        // 12.
        return parsedJson.optLong("applicationId");
    }

    public boolean isAutoRenewing() {
        return parsedJson.optBoolean("autoRenewing");
    }

    public String getCountry() {
        return parsedJson.optString("country");
    }

    public String getCurrency() {
        return parsedJson.optString("currency");
    }

    public String getDeveloperPayload() {
        return parsedJson.optString("developerPayload");
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getPackageName() {
        return parsedJson.optString("packageName");
    }

    /**
     * Returned as a long through optLong, so a JSON price of 9.99 would come back as 9.
     */
    public long getPrice() {
        return parsedJson.optLong("price");
    }

    public String getProductId() {
        return parsedJson.optString("productId");
    }

    public String getProductName() {
        return parsedJson.optString("productName");
    }

    /**
     * Returns 0 when the field is absent, so callers cannot tell a missing state from a stored 0.
     */
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState");
    }

    public long getPurchaseTime() {
        return parsedJson.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken");
    }

    public int getPurchaseType() {
        return parsedJson.optInt("purchaseType");
    }

    /**
     * Returned exactly as passed in; nothing in this class checks it against the data.
     */
    public String getSignature() {
        return signature;
    }
}
