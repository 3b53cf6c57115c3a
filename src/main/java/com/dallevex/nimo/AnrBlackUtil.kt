/*
 * Decides whether this device is on one of two blacklists, a general one and an ad one. It matches
 * a brand_device key against comma-separated values read from two splash switches. Each list is
 * filled on the first check that finds it empty and is then reused. Both checks are synchronized
 * on this object, so a fill and a lookup never interleave.
 */
package com.dallevex.nimo

import android.os.Build
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.AdAnrBlackListSwitch
import com.dallevex.nimo.splashswitch.anr.AnrBlackListSwitch
import com.dallevex.nimo.utils.LogUtil

object AnrBlackUtil {

    private val anrBlackList = mutableListOf<String>()
    private val adAnrBlackList = mutableListOf<String>()

    /**
     * Rebuilt on every read; for example, brand "acme" and device "x1" give "acme_x1", and list
     * entries must match this text exactly.
     */
    val deviceKey: String
        get() = "${Build.BRAND}_${Build.DEVICE}"

    /**
     * 是否在黑名单
     */
    fun isAdAnrBlocked(): Boolean = checkAdBlackList(deviceKey)

    /**
     * 广告的异常黑名单
     */
    @Synchronized
    private fun checkAdBlackList(deviceName: String): Boolean {

        // 1. 如果黑名单为空，则从开关里面再次取一次值
        if (adAnrBlackList.isEmpty()) {
            val config = SplashSwitcher.getConfig(AdAnrBlackListSwitch::class.java)
            // split never returns an empty list, so after the first fill this switch is not read
            // again in this process. Entries are not trimmed, so "a_b, c_d" stores " c_d" with its
            // space.
            val list = (config as AdAnrBlackListSwitch).value.split(",")
            adAnrBlackList.clear()
            adAnrBlackList.addAll(list)
            LogUtil.info("AnrBlackUtil","ad deviceName=$deviceName , result=${adAnrBlackList.contains(deviceName)}")
        }
        // 2. 判断黑名单里是否存在对应的设备key
        return adAnrBlackList.contains(deviceName)
    }

    /**
     * 是否在黑名单
     */
    @Synchronized
    private fun checkBlackList(deviceName: String): Boolean {

        // 1. 如果黑名单为空，则从开关里面再次取一次值
        if (anrBlackList.isEmpty()) {
            val config = SplashSwitcher.getConfig(AnrBlackListSwitch::class.java)
            val list = (config as AnrBlackListSwitch).value.split(",")
            anrBlackList.clear()
            anrBlackList.addAll(list)
            LogUtil.info("AnrBlackUtil","deviceName=$deviceName , result=${anrBlackList.contains(deviceName)}")
        }
        // 2. 判断黑名单里是否存在对应的设备key
        return anrBlackList.contains(deviceName)
    }

    /**
     * 是否在黑名单
     */
    fun isAnrBlocked(): Boolean = checkBlackList(deviceKey)
}
