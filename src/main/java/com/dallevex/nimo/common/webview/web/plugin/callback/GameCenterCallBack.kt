package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

/**
 * @Description: 游戏中心
 *
 */
interface GameCenterCallBack : BaseJsCallBackPlugin {
    /**
     * 打开游戏中心
     * @param encodeUrl 编码后的h5地址
     */
    fun openGameCenter(encodeUrl: String)
}
