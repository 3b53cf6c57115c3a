/*
 * Game menu entry; only name can be reassigned after construction.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

data class GameMenuData(
    //游戏id
    val gameId : String,
    //游戏图标
    val icon : String,
    //游戏名称
    var name : String,
    //游戏菜单项的h5地址
    val url : String)
