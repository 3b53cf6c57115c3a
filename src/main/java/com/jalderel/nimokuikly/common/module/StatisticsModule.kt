/*
 * Reports a user action, with optional parameters, to the native statistics handler without
 * waiting for a result.
 */
package com.jalderel.nimokuikly.common.module

import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/**
 * 📊 统计信息模块 - NimoStatisticsModule
 *
 * 从 KMP 侧调用 Native 侧统计接口，上报用户活动
 */
internal class StatisticsModule : Module() {

    companion object {
        const val MODULE_NAME = "NimoStatisticsModule"
    }

    fun addAction(action: String, parameters: JSONObject?) {
        val message = JSONObject().apply {
            put("action", action)
            // With null parameters the key is left out entirely, so native receives only
            // {"action": ...}.
            if (parameters != null) {
                put("parameters", parameters)
            }
        }

        toNative(false, "addAction", message.toString(), null, false)
    }

    override fun moduleName(): String = MODULE_NAME
}
