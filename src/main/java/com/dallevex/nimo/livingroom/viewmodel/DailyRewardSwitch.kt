/*
 * Reads the ad-reward switches from ABTestManager once, when the object is first used, and caches
 * each one in a private val that is never read again. isFeatureAvailable combines the base flag
 * with a splash ANR group check that runs on every call. Both public checks also need at least one
 * of the two gate flags to be on.
 */
package com.dallevex.nimo.livingroom.viewmodel

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.perf.anr.SplashAnrChecker

object DailyRewardSwitch {

    private val baseEnabled: Boolean =
        ABTestManager.getInstance().isToponAdsForRewardedEnabled

    private val position1Enabled: Boolean =
        ABTestManager.getInstance().isToponRewardedAdsForCoinBox1Enabled

    private val position2Enabled: Boolean =
        ABTestManager.getInstance().isToponRewardedAdsForCoinBox2Enabled

    private val position3Enabled: Boolean =
        ABTestManager.getInstance().isToponRewardedAdsForCoinBox3Enabled

    private val position4Enabled: Boolean =
        ABTestManager.getInstance().isToponRewardedAdsForCoinBox4Enabled

    private val position6Enabled: Boolean =
        ABTestManager.getInstance().isToponRewardedAdsForCoinBox6Enabled

    private val dailyEnabled: Boolean =
        ABTestManager.getInstance().isToponRewardedAdsForSurpriseEnabled

    private val primaryGateEnabled: Boolean =
        ABTestManager.getInstance().isToponAdRequestStagLivingClickBox

    private val secondaryGateEnabled: Boolean =
        ABTestManager.getInstance().isToponAdRequestStagLivingOpenBoxPage

    fun isFeatureAvailable(): Boolean {
        // The cached flag is fixed for the life of the object, but isAbGroupC is called again on
        // each check, so this result can change between calls.
        return baseEnabled && !SplashAnrChecker.isAbGroupC()
    }

    val isDailyRewardEnabled: Boolean
        get() = isFeatureAvailable() && dailyEnabled && isAnyGateOpen()

    private fun isAnyGateOpen(): Boolean =
        primaryGateEnabled || secondaryGateEnabled

    fun isPositionEnabled(position: Int): Boolean {
        if (isFeatureAvailable() && isAnyGateOpen()) {
            // Only positions 1, 2, 3, 4 and 6 are mapped. For example, isPositionEnabled(5) is
            // false even when every flag is on.
            return when (position) {
                1 -> position1Enabled
                2 -> position2Enabled
                3 -> position3Enabled
                4 -> position4Enabled
                6 -> position6Enabled
                else -> false
            }
        }
        return false
    }
}
