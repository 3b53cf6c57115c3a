/*
 * Script-driven game menu callbacks; both methods receive the chosen GameMenuData entry.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin
import com.dallevex.nimo.share.event.LivingShareEvent

interface GameMenuCallBack : BaseJsCallBackPlugin {

    /**
     * 点击菜单项的回调
     */
    fun onMenuSelected(gameMenuData : GameMenuData)

    /**
     * Share variant: pairs the LivingShareEvent payload with the menu entry it came from.
     */
    fun onShareMenu(shareEventData: LivingShareEvent.ShareEventData,gameMenuData : GameMenuData)
}
