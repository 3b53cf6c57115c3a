package huya.com.libcommon.utils

import android.content.Context
import android.os.Build

/**
 * Facts of the system the app runs on.
 */
object SystemUtil {

    /**
     * True where Android 13's media permissions apply: the device runs Android 13 or later and
     * the app targets it.
     */
    @JvmStatic
    fun isAndroid13VerOrAbove(context: Context?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }
        val target = context?.applicationInfo?.targetSdkVersion ?: Build.VERSION_CODES.TIRAMISU
        return target >= Build.VERSION_CODES.TIRAMISU
    }

    @JvmStatic
    fun getVersionName(context: Context?): String = VersionUtil.getVersionName(context)

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE
}
