/*
 * Mutable pair of a product id and a product type, used as one entry in the batch product detail
 * query that PurchaseService.querySkuDetails accepts.
 */
package com.dallevex.nimo.libpayment.purchase;

import androidx.annotation.NonNull;

public class QueryProductItem {
    /**
     * 商品ID，即SKU
     */
    private String productId;

    /**
     * 产品类型
     */
    private int productType;

    public QueryProductItem(@NonNull String productId,int productType){
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
