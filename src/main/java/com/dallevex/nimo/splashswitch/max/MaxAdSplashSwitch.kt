/*
 * Declares an integer switch config keyed ABMaxAdsSplash, defaulting to 1.
 */
package com.dallevex.nimo.splashswitch.max

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class MaxAdSplashSwitch : IntSwitchConfig(key = "ABMaxAdsSplash", default = 1)
