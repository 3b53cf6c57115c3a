/*
 * Callback that gets a timestamp and a nullable app id, registered through
 * addWxaAppCloseEventListener.
 */
package com.live.component.wx.minigame

interface WxaAppCloseListener {
    fun onWxaAppClose(timestamp:Long, appId:String?)
}
