/*
 * Decides whether the low-disk-space dialog should be shown, and records the data partition's free
 * and total space in megabytes along the way. The switch, the threshold and the JSON bounds come
 * from ABTestManager, or from fixed values when abEnabled is set in a test build. A true result
 * needs free space below the threshold, then an app version code and SDK level inside the parsed
 * ranges. The companion helpers write into one shared Ref.BooleanRef, and the Android check runs
 * only after the app check has passed. diskFreeSpace and totalSpace are updated only by this
 * getter, so read them after it.
 */
package com.dallevex.nimo.common.utils

import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.google.gson.Gson
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.entity.common.PhoneLowMemoryParams
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class PhoneMemoryUtils {
    /** 空余可用内存*/
    var diskFreeSpace: Float = 0f
        private set

    /** 总内存空间*/
    var totalSpace: Float = 0f
        private set
    private var abEnabled = false

    /**
     * 获取手机可用内存
     */
    private val availableStorage: Long
        get() {
            val statFs = StatFs(Environment.getDataDirectory().absolutePath)
            val availableBlocks = statFs.availableBlocksLong
            val blockSize = statFs.blockSizeLong
            return availableBlocks * blockSize
        }

    /**
     * 获取手机总内存
     */
    private val totalStorage: Long
        get() {
            val statFs = StatFs(Environment.getDataDirectory().absolutePath)
            val totalBlocks = statFs.blockCountLong
            val blockSize = statFs.blockSizeLong
            return totalBlocks * blockSize
        }

    /**
     * Accepts an optional minus sign, digits and an optional decimal part, so "1.5" passes here;
     * the later toInt call throws on it, and the getter's catch then returns false.
     */
    private fun isNumeric(str: String?): Boolean {
        if (str.isNullOrEmpty()) {
            return false
        }
        val pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*")
        return pattern.matcher(str).matches()
    }

    companion object {
        private fun <T: Any, R: Any> invokeIfBothNonNull(p1: T?, p2: T?, block: (T, T) -> R?): R? {
            return if (p1 != null && p2 != null)
                block(p1, p2)
            else
                null
        }

        /**
         * Both bounds are inclusive: with min 10160 and max 20000, version code 20000 passes and
         * 20001 fails.
         */
        private fun checkAppVersionRange(result: Ref.BooleanRef, appVersionMin: String, appVersionMax: String) {
            val nowAppVersion = AppProvider.getAppInfo().versionCode
            result.element = nowAppVersion >= appVersionMin.toInt() && nowAppVersion <= appVersionMax.toInt()
        }

        private fun checkAndroidVersionRange(result: Ref.BooleanRef, androidMin: String, androidMax: String) {
            val nowAndroidVersion = Build.VERSION.SDK_INT
            result.element = nowAndroidVersion >= androidMin.toInt() && nowAndroidVersion <= androidMax.toInt()
        }
    }

    /**
     * 当前手机是否符合展示弱内存弹窗的要求
     *
     * @return true: 满足
     */
    val isShouldShowLowDiskMemoryDialog: Boolean
        get() {
            var result = false
            // Test values replace the A/B values only when abEnabled is set and the build is a
            // test environment.
            val shouldUseTestParams = abEnabled && BuildChannel.isTestEnv()

            val isAbEnableShowDialog = if (!shouldUseTestParams) ABTestManager.getInstance().isLowDiskMemoryDialogEnabled else true
            if (!isAbEnableShowDialog) return false
            try {
                val lowMemoryLength = if (!shouldUseTestParams) ABTestManager.getInstance().lowDiskMemoryLength else 1000000
                val lowMemoryParams = if (!shouldUseTestParams) ABTestManager.getInstance().lowDiskMemoryParams else "{\"appVersionCodeMin\":\"10160\",\"appVersionCodeMax\":\"20000\",\"androidMin\":\"21\",\"androidMax\":\"35\"}"
                val diskFreeMemory = availableStorage * 1.0f
                // Both sizes are converted to megabytes, which is the unit lowMemoryLength is
                // compared in below.
                totalSpace = totalStorage / (1024f * 1024f)
                diskFreeSpace = diskFreeMemory / (1024f * 1024f)

                LogUtil.info("PhoneMemoryUtils", "PhoneMemoryUtils : isAbEnableShowDialog : $isAbEnableShowDialog, getLowMemoryLength: $lowMemoryLength, diskFreeMemory: $diskFreeSpace MB, ${diskFreeMemory / (1024f * 1024f * 1024f)} GB, totalSpace: $totalSpace MB, getLowMemoryParams: $lowMemoryParams")

                if (lowMemoryLength <= 0) return false
                // Example: 800 MB free against a threshold of 1000 goes on to the version checks,
                // while 1000 MB or more returns false.
                if (diskFreeSpace >= lowMemoryLength) return false
                // With no bounds configured, low space alone is enough to show the dialog.
                if (lowMemoryParams.isNullOrEmpty()) {
                    result = true
                    LogUtil.info("PhoneMemoryUtils", "PhoneMemoryUtils : params empty result true")
                } else {
                    val lowMemoryParamsObj = Gson().fromJson(lowMemoryParams, PhoneLowMemoryParams::class.java)
                    if (lowMemoryParamsObj != null) {
                        // fitResult starts false, so missing or non-numeric app version bounds
                        // leave the answer false and skip the Android check.
                        val fitResult = Ref.BooleanRef()
                        if (isNumeric(lowMemoryParamsObj.appVersionCodeMin) && isNumeric(lowMemoryParamsObj.appVersionCodeMax)) {
                            invokeIfBothNonNull(lowMemoryParamsObj.appVersionCodeMin, lowMemoryParamsObj.appVersionCodeMax) { it, it2 -> checkAppVersionRange(fitResult, it, it2) }
                        }
                        // Non-numeric Android bounds skip this check and keep the app-version
                        // verdict.
                        if (fitResult.element && isNumeric(lowMemoryParamsObj.androidMin) && isNumeric(lowMemoryParamsObj.androidMax)) {
                            invokeIfBothNonNull(lowMemoryParamsObj.androidMin, lowMemoryParamsObj.androidMax) { it, it2 -> checkAndroidVersionRange(fitResult, it, it2) }
                        }
                        result = fitResult.element
                        LogUtil.info("PhoneMemoryUtils", "PhoneMemoryUtils : params result $result")
                    }
                }
            } catch (throwable: Throwable) {
                // Any failure, including bad JSON or a bound too large for Int, leaves result
                // false.
                throwable.printStackTrace()
                LogUtil.info("PhoneMemoryUtils", "PhoneMemoryUtils : isShouldShowLowDiskMemoryDialog error")
            }
            LogUtil.info("PhoneMemoryUtils", "PhoneMemoryUtils : return result $result")
            return result
        }
}
