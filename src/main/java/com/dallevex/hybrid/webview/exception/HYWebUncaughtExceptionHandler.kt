package com.dallevex.hybrid.webview.exception

import android.database.SQLException

class HYWebUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // SQLExceptions are swallowed; anything else is passed to the previous default handler
        if (e !is SQLException) {
            // Wrapping keeps the original throwable as the cause for later handlers.
            previousHandler?.uncaughtException(t, RuntimeException(e))
                ?: android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
