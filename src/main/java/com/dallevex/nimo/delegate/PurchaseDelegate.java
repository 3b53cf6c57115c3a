package com.dallevex.nimo.delegate;

import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;

/**
 * 用户操作事件的处理
 */
public interface PurchaseDelegate {

    /**
     * 支付结果通知，用以上报支付状态和金额
     */
    void reportPaymentInfo(String anchorId, String productId, String productName, String amount, String group, String activityId, String roomType);

    /**
     * 设置提示信息接口
     */
    void setViewDelegate(PurchaseViewDelegate viewDelegate);

    /**
     * 选择支付的item
     */
    void selectChargePackage(ChargePkgItemBean item, String goodName);

    /**
     * 支付过程的track上报
     */
    void trackPurchaseEvent(String anchorId, String productId, String productName, String amount, String group);

    /**
     * 支付之后的结果上报，包括交易流程的通知和商品购买的支付情况
     */
    void reportPurchaseDetails( String orderId,String productId,String goodsName,  String price,String currency,  String purchaseState,  String billingResponseCode,  String removed,  String priceLevel,String  propId,  String  nobleId,  String  nobleName,  String  goodsType);

    /**
     * 展示支付情况，根据页面情况展示
     */
    void showPurchaseStatus(String anchorId, String productId, String productName, String amount, String type, boolean isEveryMonth);
}
