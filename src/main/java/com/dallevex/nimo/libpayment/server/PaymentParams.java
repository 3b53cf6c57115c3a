/*
 * Holds the immutable product and order details for one purchase, and turns them into an
 * OrderRequest once a token, session and nonce are known. Values are set through the Builder,
 * whose defaults are an in-app product and the channel-pay order type; build copies them into the
 * private constructor. OrderType and ProductType list the allowed string and int codes. With
 * source retention they are checked only by lint at build time, so nothing here rejects other
 * values at run time.
 */
package com.dallevex.nimo.libpayment.server;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.dallevex.nimo.libpayment.server.request.OrderRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Final, with a private constructor, so instances come only from Builder.build.
 */
public final class PaymentParams {
    private final String productId;
    private final int productType;
    private final String productName;
    private final String orderType;
    private final String anchorId;
    private final String businessId;
    private final String channelId;
    private final String amount;
    private final String countryCode;
    private final String chargeGroup;
    private final String activityId;
    private final String roomType;
    private final String fansExpressionId;
    private final String couponsId;
    private final String commercialGameId;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Arguments are positional and must follow OrderRequest's constructor order: tokenId comes
     * first, then the product and order fields, with sessionId and nonce placed between amount and
     * countryCode. productType is not passed, so callers can reach it only through getProductType.
     */
    public OrderRequest createOrderRequest(String tokenId, String sessionId, String nonce) {
        return new OrderRequest(tokenId,
                productId, productName, orderType, anchorId, businessId, channelId, amount, sessionId, nonce, countryCode,
                chargeGroup, activityId, roomType, fansExpressionId, couponsId, commercialGameId);
    }

    /**
     * Only these four fields have getters; the rest are read only by createOrderRequest.
     */
    public String getAmount() {
		return amount;
	}

    public String getOrderType() {
        return orderType;
    }

	public String getProductId() {
		return productId;
	}

    public int getProductType() {
        return productType;
    }

    /**
     * Called only from Builder.build, which passes its fields in this same order; swapping two
     * adjacent String parameters would still compile.
     */
    private PaymentParams(String productId, @ProductType int productType, String productName, @OrderType String orderType,
                          String anchorId, String businessId, String channelId, String amount, String countryCode,
                          String chargeGroup, String activityId, String roomType, String fansExpressionId, String couponsId, String commercialGameId) {
        this.productId = productId;
        this.productType = productType;
        this.productName = productName;
        this.orderType = orderType;
        this.anchorId = anchorId;
        this.businessId = businessId;
        this.channelId = channelId;
        this.amount = amount;
        this.countryCode = countryCode;
        this.chargeGroup = chargeGroup;
        this.activityId = activityId;
        this.roomType = roomType;
        this.fansExpressionId = fansExpressionId;
        this.couponsId = couponsId;
        this.commercialGameId = commercialGameId;
    }

    /**
     * The codes are strings and are passed unchanged into OrderRequest; CHANNEL_PAY is the Builder
     * default.
     */
    @StringDef(value = {
            OrderType.PLATFORM_PAY,
            OrderType.CHANNEL_PAY,
            OrderType.PLATFORM_SUBS,
            OrderType.CHANNEL_SUBS,
            OrderType.EXPRESSION_CHARGE,   //牵手icon消耗
            OrderType.FIRST_CHARGE,    //首充
            OrderType.ONE_DIAMOND_CHARGE,   //一元首充
            OrderType.BLACK_CARD_SUBS,    //黑钻周期性补贴
            OrderType.BLACK_CARD_SINGLE,  //黑钻每月首次购买
            OrderType.H5_FIRST_CHARGE,  //页面首充
            OrderType.FANS_FIRST_CHARGE,  //粉丝伙伴首充
            OrderType.ROOM_UPGRADE_CHARGE,  //房间详情页升房
            OrderType.SHOW_PK_RIDICULE//讽刺道具消耗
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
        String PLATFORM_PAY = "101";
        String CHANNEL_PAY = "103";
        String PLATFORM_SUBS = "104";
        String CHANNEL_SUBS = "102";
        String EXPRESSION_CHARGE = "110";
        String FIRST_CHARGE = "106";
        String ONE_DIAMOND_CHARGE = "107";
        String BLACK_CARD_SUBS = "112";
        String BLACK_CARD_SINGLE = "113";
        String H5_FIRST_CHARGE = "114";
        String FANS_FIRST_CHARGE = "115";
        String ROOM_UPGRADE_CHARGE="116";
        String SHOW_PK_RIDICULE="117";
    }

    /**
     * INAPP, value 0, is the Builder default; the chosen value is kept on PaymentParams but not
     * forwarded to OrderRequest.
     */
    @IntDef(value = {
            ProductType.INAPP,
            ProductType.SUBS,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        int INAPP = 0;
        int SUBS = 1;
    }


    /**
     * Each setter stores one value and returns the same Builder, so calls chain in any order and a
     * later call overwrites an earlier one; fields that are never set stay null in the built
     * object.
     */
    public static class Builder {
        private String productId;
        /**
         * Stays INAPP when productType is never called.
         */
        private int productType = PaymentParams.ProductType.INAPP;
        private String productName;
        /**
         * Stays CHANNEL_PAY unless orderType gets a non-empty value, so a call with null or an
         * empty string keeps this default.
         */
        private String orderType = OrderType.CHANNEL_PAY;
        private String anchorId;
        private String businessId;
        private String channelId;
        private String amount;
        private String countryCode;
        private String chargeGroup;
        private String activityId;
        private String roomType;
        private String fansExpressionId;
        private String couponsId;
        private String commercialGameId;

        private Builder() {
        }

        public Builder activityId(String activityId) {
            this.activityId = activityId;
            return this;
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder anchorId(String anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        /**
         * Builds a new PaymentParams on each call, so one Builder can produce several objects, and
         * later setter calls do not change objects already built.
         */
        public PaymentParams build() {
            return new PaymentParams(productId, productType, productName, orderType, anchorId, businessId,
                    channelId, amount, countryCode, chargeGroup, activityId, roomType, fansExpressionId, couponsId, commercialGameId);

        }

        public Builder businessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder chargeGroup(String chargeGroup) {
            this.chargeGroup = chargeGroup;
            return this;
        }

        public Builder commercialGameId(String commercialGameId) {
            this.commercialGameId = commercialGameId;
            return this;
        }


        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder couponsId(String couponsId) {
            this.couponsId = couponsId;
            return this;
        }

        public Builder fansExpressionId(String fansExpressionId) {
            this.fansExpressionId = fansExpressionId;
            return this;
        }

        // an empty order type keeps the current one
        public Builder orderType(@OrderType String orderType) {
            // TextUtils.isEmpty is true for both null and "", so either leaves the previous value;
            // for example, orderType("") after orderType("106") keeps "106".
            if (!TextUtils.isEmpty(orderType)) {
                this.orderType = orderType;
            }
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder productName(String productName) {
            this.productName = productName;
            return this;
        }

        /**
         * Unlike orderType, this setter has no guard: any int is stored, including values outside
         * ProductType.
         */
        public Builder productType(@ProductType int productType) {
            this.productType = productType;
            return this;
        }

        public Builder roomType(String roomType) {
            this.roomType = roomType;
            return this;
        }

    }
}
