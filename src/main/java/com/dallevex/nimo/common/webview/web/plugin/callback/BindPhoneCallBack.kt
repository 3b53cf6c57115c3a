package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

/**
 * 绑定手机号
 */
interface BindPhoneCallBack:BaseJsCallBackPlugin {
    /**
     * 用户登录后，主动要求绑定手机号
     * @param from: 登录来源
     * @param callbackName: js请求的method，绑定成功后，通知js用
     */
    fun onBindPhone(from : String,callbackName : String)

    /**
     * 主动通过js找到h5页面，在h5页面绑定认证手机号
     * @param callbackName: js请求的method，绑定成功后，通知js用
     */
    fun onPhoneBound(callbackName : String)
}
