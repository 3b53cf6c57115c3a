/*
 * Stores string switches: the fetched text is saved unchanged through SplashSwitcher's storage and
 * read back with defaultValue as fallback.
 */
package com.dallevex.nimo.splashswitch

import com.dallevex.nimo.utils.LogUtil

abstract class StringSwitchConfig(key: String, spConfig: String = "switch_config", default: String) :
    SwitchConfig<String>(key, spConfig, default) {

    /**
     * Parsing cannot fail, so saveValue stores the default only for null or empty input.
     */
    override fun parseValue(str: String): String {
        return str //直接返回
    }


    override fun getValue(): String {
        return SplashSwitcher.getSp().getString(spConfig, key, defaultValue).apply {
            LogUtil.debugWithTag("SwitchConfig", "getValue=$this this=${this@StringSwitchConfig}")
        }
    }

    override fun applyValue(value: String) {
        SplashSwitcher.getSp().putString(spConfig, key, value)
    }

}
