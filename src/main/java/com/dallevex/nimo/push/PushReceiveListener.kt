package com.dallevex.nimo.push

/**
 * 功能说明：处理收到推送消息的监听
 */

interface PushReceiveListener {
    /**
     * 解析完成后的透传消息回调
     */
    fun onPassThroughMessage(pushMessage: PushMessage)
    /**
     * 解析消息完成触发的回调(包括透传和通知栏)
     */
    fun onMessageReceived(pushMessage: PushMessage)
}
