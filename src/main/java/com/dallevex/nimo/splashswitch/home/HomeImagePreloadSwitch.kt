/*
 * Declares an integer switch config keyed ab_home_image_preload_open, defaulting to 1.
 */
package com.dallevex.nimo.splashswitch.home

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class HomeImagePreloadSwitch : IntSwitchConfig("ab_home_image_preload_open", default = 1)
