/*
 * Reads the app's declared target SDK and checks whether both the device and the app are at API 33
 * or above.
 */
package com.duowan.live.anchor.uploadvideo.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object SysUtil {

    fun getTargetSdkVersion(context: Context): Int {
        // Returns -1 when the package lookup fails.
        var version = -1
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            version = pi.applicationInfo.targetSdkVersion
        } catch (e: PackageManager.NameNotFoundException) {
            // stays -1 when the package cannot be found
        }
        return version
    }

    fun isTargetingAndroid13(context: Context): Boolean {
        // True only if the device runs API 33+ and the app targets API 33+.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getTargetSdkVersion(context) >= Build.VERSION_CODES.TIRAMISU
    }
}
