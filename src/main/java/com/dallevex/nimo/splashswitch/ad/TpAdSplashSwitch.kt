package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.TpAdSplashSwitch.kt
 * 该类描述: tp广告开屏开关
 */
class TpAdSplashSwitch : IntSwitchConfig(key = "ABTradPlusAdsSplash", defaultVal = 0)
