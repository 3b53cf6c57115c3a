/*
 * Declares an integer switch config keyed ab_full_login, defaulting to 0.
 */
package com.dallevex.nimo.splashswitch.home

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class FullLoginSwitch : IntSwitchConfig("ab_full_login", default = 0)
