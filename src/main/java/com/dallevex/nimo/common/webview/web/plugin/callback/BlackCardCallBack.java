/*
 * Callback the web page invokes with black card settlement currency values, all passed as strings,
 * including the locally remaining amount.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

public interface BlackCardCallBack extends BaseJsCallBackPlugin{

    /**
     * 获取黑卡结算币
     * @param currentLeftCurrency 获取本地剩余的数目
     */
    void onBlackCard(String fromPage, String mockAmount, String convertRate,
                     String currency, String currencyName, String currentLeftCurrency,String rid);
}
