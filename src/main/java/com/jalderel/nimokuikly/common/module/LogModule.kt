/*
 * Forwards log lines to the native side as a JSON message holding the text and a numeric level.
 * logInfo and logWarning only fix the level.
 */
package com.jalderel.nimokuikly.common.module

import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/**
 * 📝 KMP 端日志模块 - NimoLogModule
 *
 * 将 KMP 侧打印的日志上报到 Native 侧统一处理
 */
internal class LogModule : Module() {

    companion object {
        const val MODULE_NAME = "NimoLogModule"
        const val LEVEL_INFO = 1
        const val LEVEL_WARNING = 3
    }

    fun sendLog(log: String, level: Int) {
        val params = JSONObject().apply {
            put("log", log)
            put("level", level)
        }
        // The message is sent without a callback, so no delivery result comes back. The level is
        // passed through unchecked, so any Int reaches native.
        toNative(false, "log", params.toString(), null, false)
    }

    fun logInfo(log: String) = sendLog(log, LEVEL_INFO)

    fun logWarning(log: String) = sendLog(log, LEVEL_WARNING)

    override fun moduleName(): String = MODULE_NAME
}
