package com.dallevex.nimo.splashswitch.anrdowngrade

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 *  anr降级策略开关，默认值:0
 */
class AnrDownGradeSwitch : IntSwitchConfig("anr_down_grade", default = 0)
