package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

/**
 * @Description:房间背景页相关
 *
 */
interface GamePanelCallBack : BaseJsCallBackPlugin {

    /**
     * 请求游戏列表
     */
    fun requestGameInfo(ids : String)

    /**
     * 更新游戏数据
     */
    fun updateGameData(gameData : String)

    /**
     * 取消游戏选择
     */
    fun cancelGames(ids: String)

    /**
     * 主播状态改变
     */
    fun onStatusChanged(status : String)
}
