/*
 * Stores integer switches: fetched strings are parsed with toInt and written through
 * SplashSwitcher's SwitchSpImpl under spConfig and key, then read back with defaultValue as
 * fallback.
 */
package com.dallevex.nimo.splashswitch

import com.dallevex.nimo.utils.LogUtil

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.IntSwitchConfig.kt
 * 该类描述:
 * 整型开关对象
 */
abstract class IntSwitchConfig(key: String, spConfig: String = "switch_config", defaultVal: Int) :
    SwitchConfig<Int>(key, spConfig, defaultVal) {
    /**
     * Lets callers pass the default before spConfig; it only reorders the arguments.
     */
    constructor(key: String, default: Int, spConfig: String = "switch_config") : this(key, spConfig, default)

    /**
     * toInt throws on text such as "1.5" or "abc", and saveValue then stores the default.
     */
    override fun parseValue(str: String): Int {
        return str.toInt()
    }

    override fun applyValue(value: Int) {
        setValue(value)
    }


    override fun getValue(): Int {
        return SplashSwitcher.getSp().getInt(spConfig, key, defaultValue).apply {
            LogUtil.debugWithTag("SwitchConfig", "getValue=$this this=${this@IntSwitchConfig}")
        }
    }

    fun setValue(value: Int) {
        SplashSwitcher.getSp().putInt(spConfig, key, value)
    }

}
