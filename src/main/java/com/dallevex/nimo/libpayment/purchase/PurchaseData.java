/*
 * Turns a finished store purchase into one record holding the product, the order ids, the amount,
 * the token, the signature and the raw JSON, plus a few mutable reward fields that are filled in
 * later by setters. Three static parse methods are the only way to build it. One reads a Google
 * Play Billing Purchase. One reads a Huawei purchase JSON string with its signature. One pulls
 * that string and signature out of an Intent's extras and hands them to the string parser. Each
 * path rejects a purchase whose developer payload is empty by throwing
 * DeveloperPayloadNullException, and takes the amount and product type from that payload through
 * PaymentUtils.
 */
package com.dallevex.nimo.libpayment.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.dallevex.nimo.libpayment.purchase.huawei.HWPurchaseData;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import org.json.JSONException;

/**
 * 购买数据的对象
 */
public class PurchaseData {

    private static final String DEVELOPER_PAYLOAD = "developerPayload";
    /**
     * Extras keys that parse(Intent) reads to find the Huawei purchase JSON and its signature.
     */
    private static final String PURCHASE_DATA = "inAppPurchaseData";
    private static final String PURCHASE_SIGNATURE = "Signature";
    /**
     * 商品ID，即SKU
     */
    private final String productId;

    /**
     * 产品类型
     */
    private final int productType;

    /**
     * 业务订单号
     */
    private final String businessOrderId;
    /**
     * 支付平台的订单号
     */
    private final String supplierOrderId;

    /**
     * 价格
     */
    private final String amount;

    /**
     * 支付平台返回的值。
     */
    private final String purchaseToken;

    /**
     * 支付平台返回的原始签名。
     * */
    private final String signature;

    /**
     * Raw purchase JSON exactly as the store client returned it.
     */
    private final String originalJson;

    /**
     * No parse method sets the reward fields below; they stay 0 or false until the matching setter
     * is called.
     */
    private int appCurrency;
    private int presentedDiamond;
    private int luckUser;
    private int couponDiamond;
    private boolean isRicher;


    /**
     * Private, so instances come only from the parse methods.
     */
    private PurchaseData(String productId, int productType,
                         String businessOrderId, String supplierOrderId,
                         String amount, String purchaseToken,
                         String signature, String originalJson) {
        this.productId = productId;
        this.productType = productType;
        this.businessOrderId = businessOrderId;
        this.supplierOrderId = supplierOrderId;
        this.amount = amount;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.originalJson = originalJson;
    }


    /**
     * 将请求Google购买结果返回的实体类解析成系统内部结构体
     *
     * @throws DeveloperPayloadNullException 购买时开发者透传数据为空
     */
    public static PurchaseData parse(@NonNull Purchase purchase) throws DeveloperPayloadNullException {
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        String obfuscateAccountId = accountIdentifiers != null ? accountIdentifiers.getObfuscatedAccountId() : null;
        String developerPayload = accountIdentifiers != null ? accountIdentifiers.getObfuscatedProfileId() : null;
        // An empty profile id falls back to the legacy developer payload field before the purchase
        // is rejected.
        if (TextUtils.isEmpty(developerPayload)) {
            developerPayload = tryResumeIfNull(purchase);
        }
        // A payload that is still empty after the fallback leaves no source for the amount and
        // product type, so the purchase is rejected.
        if (TextUtils.isEmpty(developerPayload)) {
            throw new DeveloperPayloadNullException("developerPayload is missing!");
        }
        String businessOrderId;
        String amount;
        int productType;
        // Without an account id, the business order id is parsed out of the payload. With one, the
        // account id wins and the payload supplies only the amount and product type.
        if(TextUtils.isEmpty(obfuscateAccountId)){
            businessOrderId = PaymentUtils.getBusinessOrderIdFromDeveloperPayload(developerPayload);
            amount = PaymentUtils.getAmountFromDeveloperPayload(developerPayload);
            productType = PaymentUtils.getProductTypeFromDeveloperPayload(developerPayload);
        }else {
            businessOrderId = obfuscateAccountId;
            amount = PaymentUtils.getAmountFromDeveloperPayload(developerPayload);
            productType = PaymentUtils.getProductTypeFromDeveloperPayload(developerPayload);
        }
        // The product id is the purchase's product list flattened into one string by PaymentUtils,
        // and the store order id becomes supplierOrderId.
        return new PurchaseData(PaymentUtils.skusToString(purchase.getProducts()),
                productType,
                businessOrderId,
                purchase.getOrderId(),
                amount,
                purchase.getPurchaseToken(),
                purchase.getSignature(),
                purchase.getOriginalJson());
    }

    /**
     * 兜底方案：透传数据缺失时尝试补偿
     * */
    private static String tryResumeIfNull(Purchase purchase){
        // Legacy payload field, read only when the profile id gave nothing.
        String developerPayload = purchase.getDeveloperPayload();
        // A payload longer than five characters after trimming is treated as usable and returned
        // unchanged.
        if(developerPayload.trim().length() > 5){
            return developerPayload;
        }
        // At this point the trimmed payload is at most five characters. For example, "abc" has no
        // semicolon and is replaced, and so is the empty string. A string that is longer than five
        // characters only because of whitespace, and that holds a semicolon, skips this branch and
        // is returned as read.
        if(!developerPayload.contains(";") ||
                developerPayload.length() <= 5){
            // The replacement payload is built from the purchased product ids, and the
            // substitution is reported together with the raw purchase JSON.
            developerPayload = PaymentUtils.getDeveloperPayloadTemporary(purchase.getProducts());
            PaymentReport.reportDeveloperPayloadRecovery(purchase.getOriginalJson(),developerPayload);
        }
        return developerPayload;
    }

    /**
     * 华为的购买结束后的信息解析
     * @param inAppPurchaseDataStr 华为传递过来的字符串
     * @param signature Signature
     * @return 透传给后台的参数实体
     * @throws DeveloperPayloadNullException 如果developerPayload为空或透传对象解析失败，那么将不能回传给后台，便会抛出该异常
     */
    public static PurchaseData parse(String inAppPurchaseDataStr,String signature) throws DeveloperPayloadNullException {
        HWPurchaseData inAppPurchaseData;
        try {
            // On the Huawei path, a string that HWPurchaseData cannot parse as JSON is rethrown as
            // DeveloperPayloadNullException with the cause kept, so callers handle one exception
            // type.
            inAppPurchaseData = new HWPurchaseData(inAppPurchaseDataStr,signature);
        } catch (JSONException e) {
            throw new DeveloperPayloadNullException("inAppPurchaseData is not a correct json format",e);
        }
        String developerPayload = inAppPurchaseData.getDeveloperPayload();
        // Null, empty and whitespace-only payloads are rejected, because the order id, amount and
        // type all come from the payload here.
        if(developerPayload == null || developerPayload.trim().length() == 0){
            throw new DeveloperPayloadNullException("developerPayload is missing!");
        }
        String businessOrderId = PaymentUtils.getBusinessOrderIdFromDeveloperPayload(developerPayload);
        String amount = PaymentUtils.getAmountFromDeveloperPayload(developerPayload);
        int productType = PaymentUtils.getProductTypeFromDeveloperPayload(developerPayload);
        // The signature and raw data are read back from the parsed object rather than taken from
        // the arguments.
        return new PurchaseData(inAppPurchaseData.getProductId(),
                productType,
                businessOrderId,
                inAppPurchaseData.getOrderId(),
                amount,
                inAppPurchaseData.getPurchaseToken(),
                inAppPurchaseData.getSignature(),
                inAppPurchaseData.getInAppPurchaseData());
    }

    /**
     * 华为的购买回调结束后的信息解析
     */
    public static PurchaseData parse(Intent data) throws DeveloperPayloadNullException {
        // A null Intent, or one without extras, is replaced by an empty Bundle; both lookups then
        // return null and the string parser decides the outcome for that input.
        Bundle extras = null;
        if(data != null){
            extras = data.getExtras();
        }
        if(extras == null){
            extras = new Bundle();
        }
        String inAppPurchaseData = extras.getString(PURCHASE_DATA);
        String signature = extras.getString(PURCHASE_SIGNATURE);
        return parse(inAppPurchaseData,signature);
    }


    public String getAmount() {
        return amount;
    }

    public int getAppCurrency() {
        return appCurrency;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public int getCouponDiamond() {
        return couponDiamond;
    }

    public int getLuckUser() {
        return luckUser;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public int getPresentedDiamond() {
        return presentedDiamond;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getSupplierOrderId() {
        return supplierOrderId;
    }

    /**
     * Read by PurchaseResult.isRicher; false until setRicher is called.
     */
    public boolean isRicher() {
        return isRicher;
    }

    public void setAppCurrency(int appCurrency) {
        this.appCurrency = appCurrency;
    }

    public void setCouponDiamond(int couponDiamond) {
        this.couponDiamond = couponDiamond;
    }

    public void setLuckUser(int luckUser) {
        this.luckUser = luckUser;
    }

    public void setPresentedDiamond(int presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }

    public void setRicher(boolean richer) {
        isRicher = richer;
    }
}
