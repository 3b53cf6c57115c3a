/*
 * Declares an integer switch config keyed ABMaxAdsSplashDailyLimit, defaulting to 1.
 */
package com.dallevex.nimo.splashswitch.max

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class MaxAdSplashDailyLimit : IntSwitchConfig(key = "ABMaxAdsSplashDailyLimit", default = 1)
