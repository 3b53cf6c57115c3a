/*
 * Measures the time between paired start and stop calls for each tag and logs it. It uses the
 * calling thread's CPU clock, so time spent blocked or sleeping is not counted, and both calls
 * must come from the same thread.
 */
package com.dallevex.nimo.utils

import android.os.SystemClock

/**
 *
 * 记录方法耗时
 *
 */
object MethodCostUtil {

    private const val TAG = "MethodCostUtil"
    private val costStartTimes = mutableMapOf<String, Long>()

    fun startTiming(tag : String){
        val currentThreadCpuTimeMillis = SystemClock.currentThreadTimeMillis()
        // A second start for a tag that is still open keeps the first start time.
        if (costStartTimes.containsKey(tag)) {
            LogUtil.error(TAG,"tag[$tag] exist! check this.")
            return
        }
        costStartTimes[tag] =  currentThreadCpuTimeMillis
    }

    fun stopTiming(tag: String){
        if (!costStartTimes.containsKey(tag)) {
            LogUtil.error(TAG,"tag[$tag] not exist! check this.")
            return
        }
        val startTime = costStartTimes.getValue(tag)
        costStartTimes.remove(tag)
        val useTime = SystemClock.currentThreadTimeMillis() - startTime
        LogUtil.info(TAG,"cost time = $useTime (ms) , method[$tag] ")
    }

}
