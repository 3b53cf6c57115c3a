/*
 * Callback that delivers a subscription result to native code: the sub-order channel, an optional
 * plan id and subscription id, the app source and charge start source strings, and a flag telling
 * whether the subscription went through.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface SubscriptionCallBack extends BaseJsCallBackPlugin {

    /**
     * 订阅结果回调
     *
     * @param subscriptionIdChannel 订阅渠道（子订单号）
     * @param plan                  补充订阅项目id（该参数是可选的，目前来源于fb）
     * @param subscriptionId        订阅渠道id（可选的订阅渠道id，目前来源于fb）
     * @param isSubscribe           是否订阅成功
     */
    void onSubscriptionResult(String subscriptionIdChannel,
                              String plan,
                              String subscriptionId,
                              String appSource,
                              String startChargeSource,
                              boolean isSubscribe);
}
