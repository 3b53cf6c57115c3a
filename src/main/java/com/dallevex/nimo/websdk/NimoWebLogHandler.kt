/*
 * Routes the web SDK's log calls into LogUtil at the matching level, formatting the message with
 * its arguments first.
 */
package com.dallevex.nimo.websdk

import android.util.Log
import com.dallevex.hybrid.webview.utils.WebLog
import com.dallevex.nimo.utils.LogUtil

class NimoWebLogHandler : WebLog.ILogHandler {
    /**
     * The "[Web] " prefix is added only when there are arguments. For example, ("load %s", "home")
     * becomes "[Web] load home", while "ready" with no arguments stays "ready". If String.format
     * throws, a fallback text containing the error is returned instead of propagating.
     */
    private fun formatMessage(message: String, vararg args: Any): String {
        val tag = "[Web] "
        return try {
            if (args.isNotEmpty()) {
                String.format("$tag$message", *args)
            } else message
        } catch (t: Throwable) {
            "format fail: e=$t  message=$message args=$args"
        }
    }

    override fun debug(tag: String, message: String, vararg args: Any) {
        LogUtil.debugWithTag(tag, formatMessage(message, *args))
    }

    override fun error(tag: String, message: String, vararg args: Any) {
        LogUtil.error(tag, formatMessage(message, *args))
    }

    override fun info(tag: String, message: String, vararg args: Any) {
        LogUtil.info(tag, formatMessage(message, *args))
    }

    /**
     * Levels without their own branch, such as Log.ERROR or Log.ASSERT, fall through to
     * LogUtil.error.
     */
    override fun print(level: Int, tag: String, message: String, vararg args: Any) {
        val str = formatMessage(message, *args)
        when (level) {
            Log.DEBUG -> LogUtil.debugWithTag(tag, str)
            Log.INFO -> LogUtil.info(tag, str)
            Log.WARN -> LogUtil.warn(tag, str)
            Log.VERBOSE ->LogUtil.verbose(tag, str)
            else ->LogUtil.error(tag, str)
        }
    }
}
