package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.BackstageSplashSwitch.kt
 * 该类描述: 后台广告开关
 */
class BackstageSplashSwitch : IntSwitchConfig(key = "ab_back_stage_splash_open", defaultVal = 0) {
}
