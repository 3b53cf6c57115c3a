/*
 * Declares an integer switch read from key ab_home_bg_use_glide_origin, default 0.
 */
package com.dallevex.nimo.splashswitch.ad

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class HomeBgUseGlideOrigin : IntSwitchConfig(key = "ab_home_bg_use_glide_origin", defaultVal = 0)
