/*
 * Base page that registers this app's native modules under fixed names and keeps track of night
 * mode. createExternalModules supplies the modules that acquireModule later looks up by name, so
 * each key here must equal that module's MODULE_NAME. Night mode is read from the page parameters
 * the first time it is asked for, which created() triggers early, and it is replaced whenever the
 * theme changes.
 */
package com.jalderel.nimokuikly.base

import com.jalderel.nimokuikly.common.module.BridgeModule
import com.jalderel.nimokuikly.common.module.LoginModule
import com.jalderel.nimokuikly.common.module.LogModule
import com.jalderel.nimokuikly.common.module.RouterModule
import com.jalderel.nimokuikly.common.module.StatisticsModule
import com.jalderel.nimokuikly.common.module.WupModule
import com.tencent.kuikly.core.module.Module
import com.tencent.kuikly.core.nvi.serialization.json.JSONObject
import com.tencent.kuikly.core.pager.Pager
import com.tencent.kuikly.core.reactive.ObservableThreadSafetyMode
import com.tencent.kuikly.core.reactive.handler.observable

/**
 * 🎯 正式BasePager - 注册所有实际可用的模块
 */
abstract class BasePager : Pager() {

    /**
     * Null means the flag has not been read yet. The observable delegate lets readers react when
     * themeDidChanged assigns a new value.
     */
    private var nightModel: Boolean? by observable(ObservableThreadSafetyMode.NONE, null)

    /**
     * The keys are literals, so renaming a module constant without changing the matching key here
     * would make lookups by that constant stop matching.
     */
    override fun createExternalModules(): Map<String, Module> {
        // 注册所有实际可用的模块
        val modules = mutableMapOf<String, Module>()
        modules["HRBridgeModule"] = BridgeModule()
        modules["NimoLoginModule"] = LoginModule()
        modules["NimoWupModule"] = WupModule()
        modules["NimoLogModule"] = LogModule()
        modules["NimoRouterModule"] = RouterModule()
        modules["NimoStatisticsModule"] = StatisticsModule()
        return modules
    }

    override fun created() {
        super.created()
        isNightMode()
    }

    /**
     * The parameter value is cached on the first call. After that only themeDidChanged changes the
     * flag, so later page parameters have no effect on it.
     */
    override fun isNightMode(): Boolean {
        if (null == nightModel) {
            nightModel = pageData.params.optBoolean("isNightMode")
        }
        return nightModel!!
    }

    override fun themeDidChanged(data: JSONObject) {
        super.themeDidChanged(data)
        nightModel = data.optBoolean("isNightMode")
    }

    override fun debugUIInspector(): Boolean = false

    companion object
}
