/*
 * Immutable result of a multi-product detail query, holding a result code, a reason code, a debug
 * message and the list of SkuDetailsData, built through Builder.
 */
package com.dallevex.nimo.libpayment.purchase;

import java.util.Collections;
import java.util.List;

/**
 * 多个SKU详情的结果
 */
public class SkuDetailsListResult {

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
     * 当结果码是失败时，返回一个空的对象【空List而非Null】
     * */
    private final List<SkuDetailsData> skuDetailsDataList;

    private SkuDetailsListResult(int resultCode, int reasonCode, String debugMessage, List<SkuDetailsData> skuDetailsDataList) {
        this.resultCode = resultCode;
        this.reasonCode = reasonCode;
        this.debugMessage = debugMessage;
        // A null list, including one from a builder that never set a list, becomes
        // Collections.emptyList(). That list is immutable, so callers never see null but cannot
        // add to it. A non-null list is stored as given.
        this.skuDetailsDataList = skuDetailsDataList == null? Collections.emptyList() : skuDetailsDataList;
    }

    public static SkuDetailsListResult.Builder newBuilder(int resultCode) {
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

    public List<SkuDetailsData> getSkuDetailsDataList() {
        return skuDetailsDataList;
    }

    /**
     * Only resultCode is required; reasonCode defaults to 0 and debugMessage to null.
     */
    public static class Builder {

        private int resultCode;
        private int reasonCode;
        private String debugMessage;
        private List<SkuDetailsData> skuDetailsDataList;

        private Builder(int resultCode) {
            this.resultCode = resultCode;
        }

        public SkuDetailsListResult build() {
            return new SkuDetailsListResult(resultCode, reasonCode, debugMessage, skuDetailsDataList);
        }

        public SkuDetailsListResult.Builder debugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public SkuDetailsListResult.Builder reasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public SkuDetailsListResult.Builder skuDetailsDataList(List<SkuDetailsData> skuDetailsDataList) {
            this.skuDetailsDataList = skuDetailsDataList;
            return this;
        }
    }
}
