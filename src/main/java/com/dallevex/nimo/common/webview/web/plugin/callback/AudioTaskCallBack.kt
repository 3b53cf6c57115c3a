/*
 * Plugin interface through which page script triggers an argument-free audio task.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface AudioTaskCallBack : BaseJsCallBackPlugin {
    /**
     * js指定的主播播放音频
     */
    fun onAudioTask()
}
