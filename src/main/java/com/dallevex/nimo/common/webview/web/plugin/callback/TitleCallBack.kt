/*
 * Plugin interface with one method that sets the page title from a string.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface TitleCallBack: BaseJsCallBackPlugin {

    /**
     * 设置标题
     */
    fun setPageTitle(callBack:String)

}
