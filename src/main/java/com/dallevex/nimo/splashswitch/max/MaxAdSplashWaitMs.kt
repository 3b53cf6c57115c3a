/*
 * Declares an integer switch config keyed ABMaxAdsSplashWaitMs, defaulting to 6000.
 */
package com.dallevex.nimo.splashswitch.max

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class MaxAdSplashWaitMs : IntSwitchConfig(key = "ABMaxAdsSplashWaitMs", default = 6000)
