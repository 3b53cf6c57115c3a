/*
 * Bridge module that turns typed calls into named native method calls carrying a JSON string
 * payload. Public methods build the payload and pass it through invokeNative, which is the only
 * place here that calls toNative.
 */
package com.jalderel.nimokuikly.common.module

import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject

/**
 * 🔗 纯外部模块 - HRBridgeModule
 *
 * 通过 Pager.createExternalModules() 注册，通过 Pager.acquireModule() 获取模块实例
 */
internal class BridgeModule : Module() {

    companion object {
        const val MODULE_NAME = "HRBridgeModule"
    }

    /**
     * 🚀 调用原生方法的核心方法
     */
    private fun invokeNative(methodName: String, data: JSONObject?, callbackFn: ((Any?) -> Unit)?) {
        // A null payload is sent as null rather than as an empty object.
        toNative(false, methodName, data?.toString(), callbackFn, false)
    }

    // === 🎯 业务导向的公开API ===

    /**
     * 显示Toast提示
     * @param content 提示内容
     */
    fun showToast(content: String) {
        val params = JSONObject().apply {
            put("content", content)
        }
        // No callback is passed, so nothing reports whether the toast was shown.
        invokeNative("toast", params, null)
    }

    // === 模块信息 ===

    override fun moduleName(): String {
        return MODULE_NAME
    }
}
