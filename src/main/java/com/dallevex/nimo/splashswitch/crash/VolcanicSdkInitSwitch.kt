package com.dallevex.nimo.splashswitch.crash

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * 野火 sdk 在crash 系统中的初始化开关
 */
class VolcanicSdkInitSwitch: IntSwitchConfig(
    "volcanic_crask_sdk_init",
    default = 1
)
