package com.dallevex.nimo.app_main

import com.dallevex.nimo.common.base.BaseReporter

/**
 * Events of the Discovery (live channels) tab: entering it, the live-setting panel shown with the
 * stored setting (-1 when none is stored), and the all-live list result by trigger.
 */
object DiscoveryTracker : BaseReporter() {

    @JvmStatic
    fun trackEnter() {
        clearParams()
            .report("usr/enter/live_channels")
    }

    @JvmStatic
    fun trackLiveSettingShow(setting: Int) {
        clearParams()
            .putParam("setting", setting.toString())
            .report("sys/show/live_channels/setting")
    }

    @JvmStatic
    fun trackAllLiveResult(trigger: String) {
        clearParams()
            .putParam("type", trigger)
            .report("sys/show/live_channels/all_live")
    }
}
