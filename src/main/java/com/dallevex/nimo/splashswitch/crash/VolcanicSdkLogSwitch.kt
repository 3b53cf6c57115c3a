package com.dallevex.nimo.splashswitch.crash

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * 错误日志是否上报到野火平台
 */
class VolcanicSdkLogSwitch : IntSwitchConfig("volcanic_crask_log_report", default = 1)
