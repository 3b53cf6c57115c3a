package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

/**
 * The page's purchase request (registered as "WebPayCallBack"); callbackName is the page's js
 * function that gets the result.
 */
public abstract class WebPayCallBack implements BaseJsCallBackPlugin {

    public abstract void onWebPay(String callbackName, String anchorId, String emoteGroupId, String productType,
                                  String productId, String productName, String productDesc, String diamond,
                                  String money, String orderType, String businessId, String channelId,
                                  String activityId);
}
