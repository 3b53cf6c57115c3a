/*
 * Collects the page's UI requests in one plugin: share clicks with LivingShareEvent data,
 * dismissal, title and theme colour changes given as strings, and a ready signal.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin
import com.dallevex.nimo.share.event.LivingShareEvent

interface UICallBack : BaseJsCallBackPlugin {
    /**
     * 标题栏分享按钮点击
     */
    fun onUiShare(data : LivingShareEvent.ShareEventData)

    /**
     * 关闭添加的游戏中心dialogFragment
     */
    fun onUiDismiss()

    /**
     * 更新标题栏
     */
    fun setTitle(title : String)

    /**
     * 合作方改变主题色的样式
     */
    fun setThemeColor(color : String)

    /**
     * 发送游戏界面优化事件，HTML游戏配置相关信息
     */
    fun onUiReady()
}
