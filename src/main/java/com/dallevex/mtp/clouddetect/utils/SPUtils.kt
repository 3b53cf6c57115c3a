/*
 * Stores strings by key in one private SharedPreferences file. Call init before any other method.
 * Until then, reads return false, an empty set or an empty string, and writes are dropped. Writes
 * use apply, so they are saved to disk later, not at once.
 */
package com.dallevex.mtp.clouddetect.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.Collections

internal object SPUtils {

    private var prefs: SharedPreferences? = null

    fun contains(key: String):Boolean {
        return  prefs?.contains(key) ?: false
    }

    val allKeys: Set<String> get() {
        // Built from the map returned by getAll.
        return  prefs?.all?.keys ?: Collections.emptySet();
    }

    fun getString(key:String):String{
        return prefs?.getString(key,"") ?: "";
    }

    fun init(context: Context) {
        prefs = context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
    }


    fun putString2(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }


    private const val KEY = "hy_cloud_detect_tasks"
}
