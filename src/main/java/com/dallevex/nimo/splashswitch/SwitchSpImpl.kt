/*
 * Forwards int and string reads and writes to SharedPreferenceManager, using the switch's spConfig
 * as the preference file name and its key as the entry key.
 */
package com.dallevex.nimo.splashswitch

import com.dallevex.nimo.utils.SharedPreferenceManager

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.SwitchSpImpl.kt
 * 该类描述:
 */
class SwitchSpImpl : IConfigSp {
    fun getInt(name: String, key: String, defaultValue: Int): Int {
        return SharedPreferenceManager.getInt(name, key, defaultValue)
    }

    fun getString(name: String, key: String, defaultValue: String): String {
        return SharedPreferenceManager.ReadStringPreferences(name, key, defaultValue)
    }

    fun putInt(name: String, key: String, value: Int) {
        SharedPreferenceManager.putInt(name, key, value)
    }

    fun putString(name: String, key: String, value: String) {
        SharedPreferenceManager.putString(name, key, value)
    }

}
