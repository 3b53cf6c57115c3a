/*
 * Declares an integer switch read from key homeDataPreLoadForNew, default 0.
 */
package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class HomeUseCacheSwitch : IntSwitchConfig(key = "homeDataPreLoadForNew", defaultVal = 0)
