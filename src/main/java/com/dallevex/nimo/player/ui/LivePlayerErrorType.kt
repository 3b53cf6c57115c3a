/*
 * Adds an offline error kind with an optional cover, a message and custom view setup.
 */
package com.dallevex.nimo.player.ui

import android.view.View

interface LivePlayerErrorType: PlayerErrorType{
    data class OfflineError(
        val coverUrl: String? = null,
        val errorMsg: String = "",
        val initView: ((View) -> Unit)? = null): LivePlayerErrorType
}
