package com.dallevex.hybrid.webview.exception

import android.database.SQLException

class HYWebUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // SQLExceptions are swallowed; anything else is rethrown
        if (e !is SQLException) {
            // Wrapping keeps the original throwable as the cause for later handlers.
            throw RuntimeException(e)
        }
    }
}
