/*
 * Flattens a Google Play Billing ProductDetails into a formatted price, a currency code and a
 * price in micros. It keeps the original object, available through getgSku. Every price field
 * starts as an empty string and stays so when no price can be found.
 */
package com.dallevex.nimo.libpayment.purchase;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * 在售的SKU详情。
 */
public class SkuDetailsData {

    /**
     * 货币的类型
     */
    private String currencyCode = "";

    /**
     * Formatted price string exactly as the store gives it.
     */
    private String price = "";

    /**
     * 商品ID
     */
    private String productId;

    /**
     * 商品类型
     */
    private int productType;

    /**
     * 微为单位的价格
     */
    private String microsPrice = "";

    /**
     * The original ProductDetails; null when constructed from null.
     */
    private ProductDetails gSku;

    public SkuDetailsData(ProductDetails param) {
        gSku = param;
        productId = param != null ? param.getProductId() : "";
        // "subs" maps to type 1; every other type, and a null param, maps to 0.
        productType = param != null && "subs".equals(param.getProductType()) ? 1 : 0;
        if(param != null){
            // One-time products take their one-time offer. Anything else, including an inapp
            // product without one-time offer details, falls through to the subscription path.
            if("inapp".equals(param.getProductType())
                    && param.getOneTimePurchaseOfferDetails() != null){
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = param.getOneTimePurchaseOfferDetails();
                // Micros are millionths of the currency unit, so a price of 1.99 arrives as
                // 1990000 and is stored as the string "1990000".
                microsPrice = String.valueOf(offerDetails.getPriceAmountMicros());
                currencyCode = offerDetails.getPriceCurrencyCode();
                price = offerDetails.getFormattedPrice();
            }else {
                // 订阅商品默认取第一个优惠方案的第一个价格阶段
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = param.getSubscriptionOfferDetails();
                // With no offers, all three price fields stay empty strings.
                if(subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()){
                    ProductDetails.SubscriptionOfferDetails subOfferDetails = subscriptionOfferDetails.get(0);
                    if(subOfferDetails != null){
                        ProductDetails.PricingPhases pricingPhases = subOfferDetails.getPricingPhases();
                        pricingPhases.getPricingPhaseList();
                        if(!pricingPhases.getPricingPhaseList().isEmpty()){
                            ProductDetails.PricingPhase pricingPhase = pricingPhases.getPricingPhaseList().get(0);
                            if(pricingPhase != null){
                                microsPrice = String.valueOf(pricingPhase.getPriceAmountMicros());
                                currencyCode = pricingPhase.getPriceCurrencyCode();
                                price = pricingPhase.getFormattedPrice();
                            }
                        }
                    }
                }
            }
        }
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMicrosPrice() {
        return microsPrice;
    }

    public ProductDetails getgSku() {
        return gSku;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }
}
