/*
 * Declares an integer switch config keyed anr_down_grade_days, defaulting to 7.
 */
package com.dallevex.nimo.splashswitch.anrdowngrade

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class AnrDownGradeDaysSwitch : IntSwitchConfig("anr_down_grade_days", default = 7)
