package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

/**
 * 退出登录
 */
interface LoginOutCallBack : BaseJsCallBackPlugin {
    /**
     * 用户登出
     */
    fun onLoginOut(udbUserId : Long, callback: String)


    /**
     * 退出完成
     */
    fun onLogoutComplete()
}
