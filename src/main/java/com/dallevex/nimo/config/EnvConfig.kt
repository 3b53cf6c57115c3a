/*
 * Reports whether test switches are on by reading per-app-tag flags from the env_config
 * preferences, and only when the app is a test build.
 */
package com.dallevex.nimo.config

import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.SharedPreferenceManager

object EnvConfig {

    /**
     * Read once when this object is first initialised, not on each check.
     */
    private var testEnv = AppProvider.getAppInfo().isTestEnv()

    /**
     * 仅在测试环境下读取SP中的开关，否则为false
     */

    fun isTestEnabled(): Boolean {
        return if (testEnv) SharedPreferenceManager.getBoolean(
            "env_config",
            "enable_test_" + AppProvider.getAppInfo().getAppTag(),
            true
        ) else false
    }

    fun isWebDevTestEnabled(): Boolean {
        return if (testEnv) SharedPreferenceManager.getBoolean(
            "env_config",
            "enable_web_dev_test_" + AppProvider.getAppInfo().getAppTag(),
            false
        ) else false
    }
}
