package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.TpAdSplash80PercentSwitch.kt
 * 该类描述: tp广告开屏根据当前手机高度的百分之八十开
 */
class TpAdSplash80PercentSwitch :
    IntSwitchConfig(key = "ABTradPlusAdsSplash80height", defaultVal = 0)
