/*
 * Single callback reporting orientation changes: true means horizontal, false otherwise.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface ScreenOrientationCallBack : BaseJsCallBackPlugin {

    /**
     * 横竖屏切换回调
     */
    fun onOrientationChanged(isHorizontal: Boolean)
}
