/*
 * Static factories that build Huawei IAP request objects for buying, consuming, listing purchases
 * and querying SKU details. Each factory fills only the fields shown and leaves the rest at their
 * defaults.
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.entity.iap.SkuDetail;
import com.huawei.hms.support.api.entity.iap.SkuDetailReq;

import java.util.ArrayList;

class HWIapRequestHelper {

    static GetBuyIntentReq createGetBuyIntentReq(SkuDetail skuDetail, String developerPayload) {
        GetBuyIntentReq req = new GetBuyIntentReq();
        req.productId = skuDetail.productId;
        // Every builder here that sets priceType uses 0, so the buy, purchase-list and SKU-detail
        // requests all name the same price type.
        req.priceType = 0;
        req.developerPayload = developerPayload;
        return req;
    }

    static ConsumePurchaseReq createConsumePurchaseReq(String purchaseToken) {
        ConsumePurchaseReq req = new ConsumePurchaseReq();
        req.purchaseToken = purchaseToken;
        return req;
    }

    static GetPurchaseReq createGetPurchaseReq() {
        GetPurchaseReq req = new GetPurchaseReq();
        req.priceType = 0;
        return req;
    }

    static SkuDetailReq createGetSkuDetailReq(String skuId) {
        SkuDetailReq req = new SkuDetailReq();
        // Each request queries exactly one SKU id, and a null id is added as it is.
        ArrayList<String> skus = new ArrayList<>();
        skus.add(skuId);
        req.priceType = 0;
        req.skuIds = skus;
        return req;
    }
}
