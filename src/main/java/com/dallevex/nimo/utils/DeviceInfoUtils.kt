/*
 * Returns Build.MODEL, falling back to an empty string after logging if reading it throws.
 */
package com.dallevex.nimo.utils

import android.os.Build

object DeviceInfoUtils {
    fun getModel(): String {
        var model = ""
        try {
            model = Build.MODEL
        } catch (e: Exception) {
            LogUtil.error("DeviceInfoUtils", e.message)
        }
        return model
    }
}
