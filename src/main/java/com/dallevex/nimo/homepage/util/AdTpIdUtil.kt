package com.dallevex.nimo.homepage.util

/**
 * The ad network's app id and the ad unit of each placement (splash, home banner, living-room and
 * daily-task reward videos, the offline-room native ad). This build carries no ad-network account,
 * so each id is the placement's own name, which the ad SDK stand-in receives.
 */
object AdTpIdUtil {

    private const val APP_ID = "nimo_android"

    @JvmStatic
    fun getAppID(): String = APP_ID

    @JvmStatic
    fun getAppId(): String = APP_ID

    @JvmStatic
    fun getSplashID(): String = "splash"

    @JvmStatic
    fun getSplashAdUnitId(): String = getSplashID()

    @JvmStatic
    fun getBannerID(): String = "home_banner"

    @JvmStatic
    fun getLivingRoomVideoID(): String = "living_room_video"

    @JvmStatic
    fun getDailyTaskVideoID(): String = "daily_task_video"

    @JvmStatic
    fun getOffLiveID(): String = "off_live_native"
}
