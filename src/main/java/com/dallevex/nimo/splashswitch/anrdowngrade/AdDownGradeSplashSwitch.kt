/*
 * Declares an integer switch config keyed ad_down_grade_splash, defaulting to 0.
 */
package com.dallevex.nimo.splashswitch.anrdowngrade

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class AdDownGradeSplashSwitch : IntSwitchConfig("ad_down_grade_splash", default = 0)
