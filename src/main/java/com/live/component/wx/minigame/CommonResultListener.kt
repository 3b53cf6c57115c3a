/*
 * Callback that reports only whether an operation succeeded.
 */
package com.live.component.wx.minigame

interface CommonResultListener {
    fun onResult(isSuccess : Boolean)
}
