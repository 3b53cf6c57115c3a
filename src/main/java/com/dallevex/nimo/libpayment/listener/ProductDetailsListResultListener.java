package com.dallevex.nimo.libpayment.listener;

import androidx.annotation.NonNull;

import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult;

/**
 * 请求商品列表完毕的回调。
 */

public interface ProductDetailsListResultListener {

    /**
     * 当请求商品列表完毕后的回调，回调触发的线程取决于内部实现的业务逻辑
     */
    void onProductDetailsListResponse(@NonNull SkuDetailsListResult skuDetailsListResult);

}
