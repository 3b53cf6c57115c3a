package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.TpAdSdkSwitch.kt
 * 该类描述: tp广告sdk开关
 */
class TpAdSdkSwitch : IntSwitchConfig(key = "ABTradPlusAdsSDK", defaultVal = 0)
