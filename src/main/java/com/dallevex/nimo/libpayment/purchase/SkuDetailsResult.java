/*
 * Immutable result of a single-product detail query, holding a result code, a reason code, a debug
 * message and at most one SkuDetailsData, built through Builder.
 */
package com.dallevex.nimo.libpayment.purchase;

public class SkuDetailsResult {

    /**
     * 用于业务逻辑判断的错误码
     */
    private final int resultCode;

    /**
     * 详细的错误码，用于错误分析
     */
    private final int reasonCode;

    /**
     * 仅用作调试使用
     */
    private final String debugMessage;

    /**
     * 当结果码为成功时，返回的对应成功的详情。
     * 当结果码是失败时，返回null
     * */
    private final SkuDetailsData skuDetailsData;

    private SkuDetailsResult(int resultCode, int reasonCode, String debugMessage, SkuDetailsData skuDetailsData) {
        this.resultCode = resultCode;
        this.reasonCode = reasonCode;
        this.debugMessage = debugMessage;
        // Stored as given, so a result built without skuDetailsData returns null from
        // getSkuDetailsData, unlike the list result, which substitutes an empty list.
        this.skuDetailsData = skuDetailsData;
    }

    public static SkuDetailsResult.Builder newBuilder(int resultCode) {
        return new Builder(resultCode);
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public SkuDetailsData getSkuDetailsData() {
        return skuDetailsData;
    }

    /**
     * Only resultCode is required; reasonCode defaults to 0 and the other fields to null.
     */
    public static class Builder {

        private int resultCode;
        private int reasonCode;
        private String debugMessage;
        private SkuDetailsData skuDetailsData;

        private Builder(int resultCode) {
            this.resultCode = resultCode;
        }

        public SkuDetailsResult build() {
            return new SkuDetailsResult(resultCode, reasonCode, debugMessage, skuDetailsData);
        }

        public SkuDetailsResult.Builder debugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public SkuDetailsResult.Builder reasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public SkuDetailsResult.Builder skuDetailsData(SkuDetailsData skuDetailsData) {
            this.skuDetailsData = skuDetailsData;
            return this;
        }
    }
}
