package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.SplashAdPreLoadSwitch.kt
 * 该类描述: 广告开屏预加载AB开关
 */
class SplashAdPreLoadSwitch : IntSwitchConfig(key = "ab_splash_preload_open", defaultVal = 0)
