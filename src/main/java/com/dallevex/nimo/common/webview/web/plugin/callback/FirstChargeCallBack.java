package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

/**
 * Reports a successful first top-up from the page. Amounts and rates come as unparsed strings, so
 * parse them before doing any arithmetic.
 */
public interface FirstChargeCallBack extends BaseJsCallBackPlugin{

    /**
     * 获取首次充值物品充值成功事件
     * @param fromPage 记录来源页面
     * @param currentLeftCurrency 获取本地剩余的数目
     * @param mockPromotionId 优惠活动id
     * @param chargeAmount 充值数量（充值的金额）
     * @param convertRate 货币转换比率（本地货币的转换比率）
     * @param chargeCurrency 充值币别（本地货币币别）
     * @param chargeCurrencyName 充值币别名称
     */
    void onFirstCharge(String fromPage, String currentLeftCurrency, String mockPromotionId,  String chargeAmount,
                       String convertRate, String chargeCurrency, String chargeCurrencyName);
}
