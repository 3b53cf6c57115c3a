/*
 * Callback that reports whether authorization succeeded, with an optional error message.
 */
package com.live.component.wx.minigame

interface AuthListener {
    fun onAuthResult(authSuccess : Boolean, authErrMsg: String?)
}
