package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.TpAdSplashTimeOut.kt
 * 该类描述: tp广告开屏超时时长
 */
class TpAdSplashTimeOut : IntSwitchConfig(key = "ABTradPlusAdsSplashTimeout", defaultVal = 5 * 1000)
