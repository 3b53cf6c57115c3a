/*
 * Defines the closed set of states PlayerView pushes to its status view. Error carries an error
 * type and message; the others hold an optional message or view callback.
 */
package com.dallevex.nimo.player.ui

import android.view.View

sealed interface ViewStatus {
    data class Error(val errorType: ErrorType, val errorMsg: String = "") : ViewStatus
    object Initial : ViewStatus
    data class Loading(private val loadingMsg: String = "" ) : ViewStatus
    data class Pause(private val initView: ((View) -> Unit)? = null) : ViewStatus
    data class Finished(private val initView: ((View) -> Unit)? = null) : ViewStatus
    data class Playing(private val initView: ((View) -> Unit)? =  null) : ViewStatus
}
