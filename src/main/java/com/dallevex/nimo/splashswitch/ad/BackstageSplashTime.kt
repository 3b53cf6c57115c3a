package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.BackstageSplashTime.kt
 * 该类描述: 后台广告进入时长
 */
class BackstageSplashTime : IntSwitchConfig(key = "ab_back_stage_splash_time", defaultVal = 15 * 60)
