/*
 * Declares an integer switch config keyed anr_down_grade_splash_second, defaulting to 60.
 */
package com.dallevex.nimo.splashswitch.anrdowngrade

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class AnrDownGradeSplashSecondSwitch : IntSwitchConfig("anr_down_grade_splash_second", default = 60)
