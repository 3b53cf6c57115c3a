package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.StringSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.AdAnrBlackListSwitch.kt
 * 该类描述: ANR 黑名单
 */
class AdAnrBlackListSwitch : StringSwitchConfig(key = "ad_anr_blacklist", default = "")
