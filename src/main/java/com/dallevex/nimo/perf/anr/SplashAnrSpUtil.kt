/*
 * Stores the time of the last splash ANR in the "anr_check" preferences. It treats that ANR as
 * recent for a configured number of days.
 */
package com.dallevex.nimo.perf.anr

import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.anrdowngrade.AnrDownGradeDaysSwitch
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

class SplashAnrSpUtil {

    companion object {
        private const val TAG = "AnrCheckerSpUtil"
        private const val SP_NAME = "anr_check"
        private const val KEY_ANR_CHECK_FLAG = "anr_check_flag"
        /**
         * The days value from AnrDownGradeDaysSwitch is converted to milliseconds and re-read on
         * every access.
         */
        private val MILLIS_DAY get() = SplashSwitcher.instance.getConfig(AnrDownGradeDaysSwitch::class.java).value.toLong() * 1000 * 60 * 60 * 24
    }

    fun isSplashAnrFlagSet(): Boolean {
        val preValue = SharedPreferenceManager.getLong(SP_NAME, KEY_ANR_CHECK_FLAG, 0L)
        val curMillis = System.currentTimeMillis()
        val diffMillis = curMillis - preValue
        // For example, 3 days gives 259,200,000 ms, and an ANR saved one day ago yields true. If
        // the key is missing, 0 makes the difference equal the current epoch time. If the clock
        // moved backwards, the difference is negative and the result is false.
        val isHappen = diffMillis in 1L..MILLIS_DAY
        LogUtil.info(TAG, "getSplashAnrFlag: $isHappen, curMillis=$curMillis, diffMillis=$diffMillis")
        return isHappen
    }

    fun saveSplashAnrFlag(isHappen: Boolean) {
        val curMillis = System.currentTimeMillis()
        LogUtil.info(TAG, "saveSplashAnrFlag: $isHappen curMillis=$curMillis")
        // isHappen is only logged. The current time is always written.
        SharedPreferenceManager.putLong(SP_NAME, KEY_ANR_CHECK_FLAG, curMillis)
    }
}
