/*
 * Plugin interface for the PickMe event's show and close notifications.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin

interface PickMeJsCallBack : BaseJsCallBackPlugin {

    /**
     * TAG is the simple class name, exposed as a static field to Java through JvmField.
     */
    companion object {
        @JvmField
        val TAG =
            PickMeJsCallBack::class.java.simpleName
    }

    /**
     * 直播过程中，触发了PickMe事件
     */
    fun onPickMeShow()

    /**
     * h5层通过该回调通知native PickMe事件被关闭了
     */
    fun onPickMeClose()
}
