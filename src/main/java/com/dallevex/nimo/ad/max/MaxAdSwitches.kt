package com.dallevex.nimo.ad.max

import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.TpAdSplashHotSwitch
import com.dallevex.nimo.splashswitch.ad.VersionBanSwitch
import com.dallevex.nimo.splashswitch.max.MaxAdBannerSwitch
import com.dallevex.nimo.splashswitch.max.MaxAdSplashDailyLimit
import com.dallevex.nimo.splashswitch.max.MaxAdSplashSwitch
import com.dallevex.nimo.splashswitch.max.MaxAdSplashWaitMs

/**
 * MAX 广告远程开关统一读取入口。
 *
 * [isBannerEnabled] / [isSplashEnabled] 内部均先检查 [isVersionAllowed]，
 * 被封禁的版本一律视为关闭。
 */
object MaxAdSwitches {

    /** Banner 广告开关开启，且当前版本未被封禁。 */
    val isBannerEnabled: Boolean
        get() = isVersionAllowed
            && (SplashSwitcher.instance
                .getConfig(MaxAdBannerSwitch::class.java)
                .value == 1)

    /** 热启动开屏广告开关。 */
    val isHotSplashEnabled: Boolean
        get() = SplashSwitcher.instance
            .getConfig(TpAdSplashHotSwitch::class.java)
            .value == 1

    /** 开屏（AppOpen）广告开关开启，且当前版本未被封禁。 */
    val isSplashEnabled: Boolean
        get() = isVersionAllowed
            && (SplashSwitcher.instance
                .getConfig(MaxAdSplashSwitch::class.java)
                .value == 1)

    /** 返回 true 表示当前版本允许加载广告。 */
    val isVersionAllowed: Boolean
        get() = SplashSwitcher.instance
            .getConfig(VersionBanSwitch::class.java)
            .value == 1

    /** 开屏广告单日展示上限。 */
    val splashDailyLimit: Int
        get() = SplashSwitcher.instance
            .getConfig(MaxAdSplashDailyLimit::class.java)
            .value

    /** 开屏广告等待时长（毫秒），下限夹到 0。 */
    val splashWaitMs: Long
        get() = SplashSwitcher.instance
            .getConfig(MaxAdSplashWaitMs::class.java)
            .value
            .toLong()
            .coerceAtLeast(0L)
}
