/*
 * Blocks ad loads for a fixed interval after the last recorded load, and uses one timestamp for
 * every placement id.
 */
package com.dallevex.nimo.livingroom.topon.limit

import com.dallevex.nimo.utils.LogUtil

class ToponAdLoadTimeLimit : IAdLoadLimit {
    // 两次加载之间的最小间隔：20分钟
    private val limitMillis = 1200000L

    // 上一次广告加载成功的时间
    private var lastLoadMillis = 0L

    override fun recordLoadTime() {
        lastLoadMillis = System.currentTimeMillis()
    }

    override fun isLimited(placemenId: String): Boolean {
        val current = System.currentTimeMillis()
        // Loads start unblocked because lastLoadMillis is 0. For example, a load recorded at
        // 1,000,000 still blocks a check at 2,200,000, since the difference of 1,200,000 equals
        // the limit.
        val limited = current - lastLoadMillis <= limitMillis
        LogUtil.debugWithTag("ToponAdLoadTimeLimit", "isLimited=$limited, curMill=$current , lastMill=$lastLoadMillis")
        if (limited) {
            return true
        }
        return false
    }
}
