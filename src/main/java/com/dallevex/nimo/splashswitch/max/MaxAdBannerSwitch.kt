/*
 * Declares an integer switch config keyed ABMaxAdsBanner, defaulting to 1.
 */
package com.dallevex.nimo.splashswitch.max

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class MaxAdBannerSwitch : IntSwitchConfig(key = "ABMaxAdsBanner", default = 1)
