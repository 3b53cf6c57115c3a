/*
 * One callback that shows or hides a tooltip, given its text and an integer duration.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface TooltipCallBack : BaseJsCallBackPlugin {

    /**
     * 显示Tips的回调
     */
    fun showTooltip(text : String, showOrHide : Boolean, duration : Int)
}
