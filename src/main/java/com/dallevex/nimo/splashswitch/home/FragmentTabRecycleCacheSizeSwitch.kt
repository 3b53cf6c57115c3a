/*
 * Declares an integer switch config keyed home_page_tab_recycle_cache_size, defaulting to 3.
 */
package com.dallevex.nimo.splashswitch.home

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class FragmentTabRecycleCacheSizeSwitch : IntSwitchConfig("home_page_tab_recycle_cache_size", default = 3)
