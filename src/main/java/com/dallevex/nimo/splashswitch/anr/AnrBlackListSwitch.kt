/*
 * Declares a string switch config keyed anr_blacklist, with an empty default.
 */
package com.dallevex.nimo.splashswitch.anr

import com.dallevex.nimo.splashswitch.StringSwitchConfig

class AnrBlackListSwitch: StringSwitchConfig("anr_blacklist", default = "")
