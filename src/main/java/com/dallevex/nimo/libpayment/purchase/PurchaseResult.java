/*
 * Immutable outcome of one purchase attempt, built only through Builder. It takes a mandatory
 * result code plus an optional reason code, state, debug message, business order id and
 * PurchaseData. When PurchaseData is present, its amount, business order id and richer flag take
 * precedence over the result's own fields.
 */
package com.dallevex.nimo.libpayment.purchase;

/**
 * 购买结果实体类
 */
public final class PurchaseResult {

    /**
     * 用于业务逻辑判断的错误码
     */
    private final int resultCode;

    /**
     * 详细的错误码，用于错误分析
     */
    private final int reasonCode;

    /**
     * 充值状态
     */
    private final int state;

    /**
     * 仅用作调试使用
     */
    private final String debugMessage;

    /**
     * 业务订单号
     */
    private final String businessOrderId;

    /**
     * 完整的支付信息
     */
    private final PurchaseData purchaseData;

    private PurchaseResult(int resultCode, int reasonCode, int state, String debugMessage, String businessOrderId, PurchaseData purchaseData) {
        this.resultCode = resultCode;
        this.reasonCode = reasonCode;
        this.state = state;
        this.debugMessage = debugMessage;
        this.businessOrderId = businessOrderId;
        this.purchaseData = purchaseData;
    }


    public static Builder newBuilder(int resultCode) {
        return new Builder(resultCode);
    }

    /**
     * Without purchase data the amount reads as the string "0.00", never null.
     */
    public String getAmount() {
        return purchaseData != null ? purchaseData.getAmount() : "0.00";
    }

    /**
     * The order id from the purchase data wins; the builder's businessOrderId is used only for
     * results without purchase data.
     */
    public String getBusinessOrderId() {
        return purchaseData != null ? purchaseData.getBusinessOrderId() : businessOrderId;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public PurchaseData getPurchaseData() {
        return purchaseData;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getState() {
        return state;
    }

    /**
     * 是否土豪
     */
    public boolean isRicher() {
        // False whenever there is no purchase data.
        return purchaseData != null && purchaseData.isRicher();
    }



    /**
     * Setters return the builder for chaining. build can be called repeatedly, and each call makes
     * a new result from the current values.
     */
    public static class Builder {

        private int resultCode;

        private int reasonCode;

        private String debugMessage;

        private String businessOrderId;

        private PurchaseData purchaseData;

        /**
         * state defaults to 6 unless state(int) is called; reasonCode defaults to 0 and the other
         * fields to null.
         */
        private int state = 6;

        private Builder(int resultCode) {
            this.resultCode = resultCode;
        }

        public PurchaseResult build() {
            return new PurchaseResult(resultCode, reasonCode, state, debugMessage, businessOrderId, purchaseData);
        }

        public Builder businessOrderId( String businessOrderId) {
            this.businessOrderId = businessOrderId;
            return this;
        }

        public Builder debugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public Builder purchaseData(PurchaseData purchaseData) {
            this.purchaseData = purchaseData;
            return this;
        }

        public Builder reasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public Builder state(int state) {
            this.state = state;
            return this;
        }

    }

}
