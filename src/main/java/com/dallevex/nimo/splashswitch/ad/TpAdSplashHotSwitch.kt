package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.TpAdSplashHotSwitch.kt
 * 该类描述: tp广告开屏热启动开关
 */
class TpAdSplashHotSwitch : IntSwitchConfig(key = "ABTradPlusAdsSplashHotOpen", defaultVal = 0)
