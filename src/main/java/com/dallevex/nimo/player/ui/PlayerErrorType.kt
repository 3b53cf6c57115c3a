/*
 * Closed set of player errors; a network error carries an optional retry handler.
 */
package com.dallevex.nimo.player.ui

import android.view.View

sealed interface PlayerErrorType: ErrorType {
    data class  NetworkError(val retry: ((View) -> Unit)?): PlayerErrorType
}
