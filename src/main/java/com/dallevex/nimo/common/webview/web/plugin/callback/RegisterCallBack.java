package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;

import java.util.List;

/**
 * Same add and remove shape as BusinessCallBack, but for registration target pages.
 * RegisterCallBackImp keeps them in one list.
 */
public interface RegisterCallBack extends BaseJsCallBackPlugin {

    /**
     * 移除auth注册商店目标页面
     * （此方法限定于只用于某些需要预注册才能进行支付的商店）
     * @param items auth注册商店目标页面列表
     */
    void removeItems(List items);

    /**
     * H5开始操作之前，一般在设置网页第一个界面，用于告知H5SDK有哪些auth注册商店目标页面
     * （此方法限定于只用于某些需要预注册才能进行支付的商店）
     * @param items auth注册商店目标页面列表
     */
    void addItems(List items);
}
