package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.ad.VersionBanSwitch.kt
 * 该类描述: 版本黑名单
 */
class VersionBanSwitch : IntSwitchConfig(key = ABTestManager.appVersionBan, defaultVal = 0)
